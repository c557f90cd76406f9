package app.nav

import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.core.models.Face
import app.core.models.Gender
import app.dialog.DialogResult
import app.prefs.NavigationPrefs
import app.upload.UploadSession
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.state.DialogResultReceived
import profile.state.OpenOnboarding
import profile.state.OpenReshootsScreen
import profile.state.ShowDialog
import text.TextResource
import user.model.ErrorReason
import veltenix.app.R
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams

/** The create profile screen's view model: uploads the chosen photos, creates the profile, starts a generation. */
@RunWith(RobolectricTestRunner::class)
class CreateProfileViewModelTest {

    /**
     * The route uuid goes into the SavedStateHandle under "uuid", and ProfileGraph.route has
     * already stored the request's params in ParamStore under that same uuid, so the view model
     * finds its input through this key.
     */
    private fun open(graph: ProfileGraph, request: CreateProfileRequest) = CreateProfileViewModel(
        SavedStateHandle(mapOf("uuid" to graph.route(CreateProfileInputParams(request)))),
        graph.uploadImageRepository,
        graph.repository,
        NavigationPrefs(graph.app),
        graph.analytics,
    )

    @Test
    fun photosAreUploadedTheProfileIsCreatedAndAGenerationStarts(): Unit = ProfileGraph().use { graph ->
        val photos = (1..4).map { graph.galleryPhoto("good$it", 100 + it * 20) }
        // The bad photo is uploaded before the view model opens, through the same upload
        // repository; getOrThrow fails the test at once if that upload fails.
        val badPhoto = runBlocking(Dispatchers.IO) {
            graph.uploadImageRepository.upload(graph.galleryPhoto("bad", 40), UploadSession()).getOrThrow()
        }.toUploadedBadPhotoInfo()
        val face = Face("face", Uri.EMPTY, RectF(0.3f, 0.2f, 0.7f, 0.8f), RectF(0.3f, 0.2f, 0.7f, 0.8f))

        val viewModel = open(graph, CreateProfileAndStartVeltenix(ArrayList(photos), Gender.MALE, badPhoto, arrayListOf(face)))
        val effects = graph.collectEffects(viewModel)
        // idleUntil advances the main looper in 100 ms steps until the first effect arrives, or
        // fails after 20 s with the effects and state in its message.
        graph.idleUntil(describe = { "effects $effects, state ${viewModel.state.value}" }) { effects.isNotEmpty() }

        // Exactly one effect is expected; a second effect, such as an error dialog, would fail
        // this equality.
        assertEquals(listOf(OpenReshootsScreen), effects)
        assertTrue(viewModel.state.value.createProfileProgress >= 1f)
        assertTrue(NavigationPrefs(graph.app).createProfileScreenPassed)
        // single() also asserts that exactly one profile exists, so a duplicate creation would
        // fail here.
        val profile = runBlocking { graph.repository.refreshAll() }.getOrThrow().single()
        assertEquals(Gender.MALE, profile.gender)
        // Each photo reached the backend's file store as the gallery holds it.
        assertEquals(viewModel.state.value.goodUserPhotos.map { it.uploadedUrl }, profile.goodPhotoUrls)
        // zip pairs by position: the first chosen photo must match the first stored URL, so this
        // also checks that order is kept.
        photos.zip(profile.goodPhotoUrls).forEach { (uri, url) ->
            assertArrayEquals(File(uri.path!!).readBytes(), graph.backend.files.get(url)!!.bytes)
        }
        // Exactly one generation must exist, tied to the new profile and carrying the URL of the
        // bad photo uploaded above.
        val generation = runBlocking { graph.repository.loadAll() }.getOrThrow().single()
        assertEquals(profile.id, generation.profileId)
        assertEquals(badPhoto.url, generation.badPhotoUrl)
    }

    @Test
    fun aFailedCreationShowsTheErrorDialogAndTryAgainCreatesTheProfile(): Unit = ProfileGraph().use { graph ->
        // The photo is not in the gallery yet, so its upload fails and the profile has no photo.
        val missing = Uri.fromFile(File(graph.app.filesDir, "later.png"))
        val viewModel = open(graph, CreateProfile(arrayListOf(missing), Gender.FEMALE))
        val effects = graph.collectEffects(viewModel)
        graph.idleUntil(describe = { "effects $effects" }) { effects.isNotEmpty() }

        // The cast throws if the only effect is not a dialog, so any other first effect fails the
        // test.
        val dialog = effects.single() as ShowDialog
        assertEquals(R.string.error_dialog_title, dialog.title.id)
        assertEquals(ErrorReason.GENERAL_ERROR, dialog.parcelablePayload)
        // Progress is back at 0 after the failure, and the next line shows that the backend holds
        // no profile.
        assertEquals(0f, viewModel.state.value.createProfileProgress)
        assertTrue(runBlocking { graph.repository.refreshAll() }.getOrThrow().isEmpty())

        // Writes later.png under the same name, so the Uri the view model already holds now points
        // to a real file for the retry.
        graph.galleryPhoto("later", 90)
        // Cleared so that idleUntil below waits for the retry's own effect, not the dialog already
        // seen.
        effects.clear()
        // The result carries the dialog id "CreateProfileError", the positive answer and the same
        // payload the dialog was shown with.
        viewModel.handleAction(DialogResultReceived(DialogResult("CreateProfileError", true, dialog.parcelablePayload)))
        graph.idleUntil(describe = { "effects $effects" }) { effects.isNotEmpty() }

        assertEquals(listOf(OpenOnboarding), effects)
        // The retry created one profile with the one photo, now uploaded.
        assertEquals(1, runBlocking { graph.repository.refreshAll() }.getOrThrow().single().goodPhotoUrls.size)
    }
}
