/*
 * Exercises ChooseProfileViewModel against ProfileGraph's backend. Profiles are created by
 * uploading four photos and saving their URLs. The view model is opened with input params routed
 * under a uuid, and each test waits with idleUntil for its state to settle. The tests cover
 * picking a profile and generating, an empty profile list, a failed generation with its retry
 * dialog, and a profile deleted while the list is open. Each test owns a fresh graph through use,
 * so profiles and generations do not carry over between tests.
 */
package app.screens3

import android.graphics.RectF
import android.net.Uri
import android.util.Size
import androidx.lifecycle.SavedStateHandle
import app.core.models.Face
import app.core.models.Gender
import app.core.models.UploadedPhotoInfo
import app.dialog.DialogResult
import app.nav.ProfileGraph
import app.profiles.Content
import app.profiles.DialogResultReturned
import app.profiles.GenerateAction
import app.profiles.ProfileSelected
import app.upload.UploadSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import veltenix.app.feature.veltenix.screens.chooseprofile.ChooseProfileInputParams

/** The choose profile screen's view model: the user's profiles from the backend, pick one, generate. */
@RunWith(RobolectricTestRunner::class)
class ChooseProfileViewModelTest {
    /**
     * Both rectangles are the same; this face is passed to every view model opened here.
     */
    private val face = Face("face", Uri.EMPTY, RectF(0.3f, 0.2f, 0.7f, 0.8f), RectF(0.3f, 0.2f, 0.7f, 0.8f))

    /**
     * Created through another repository: a refresh of the screen's own repository would be replayed to the new
     * view model and reload the list once more, clearing a selection made before that load ends.
     */
    private fun createProfile(graph: ProfileGraph, name: String, gender: Gender) = runBlocking(Dispatchers.IO) {
        // Four uploads per profile, named like ann1 to ann4, with the second argument running 90,
        // 120, 150 and 180 from 60 + it * 30.
        val urls = (1..4).map {
            graph.uploadImageRepository.upload(graph.galleryPhoto("$name$it", 60 + it * 30), UploadSession()).getOrThrow().url
        }
        // Saves the four uploaded URLs as one profile; getOrThrow fails the test on any backend
        // error.
        graph.otherRepository().saveItems(urls, gender).getOrThrow()
    }

    /**
     * The value graph.route returns becomes the uuid entry in SavedStateHandle, through which the
     * view model gets its input params.
     */
    private fun open(graph: ProfileGraph, badPhoto: UploadedPhotoInfo) = ChooseProfileViewModel(
        SavedStateHandle(mapOf("uuid" to graph.route(ChooseProfileInputParams(badPhoto, face, 2)))),
        graph.analytics,
        graph.repository,
        graph.app,
    )

    /**
     * Null until the section is Content, so a non-null result means loading has finished.
     */
    private fun profilesOf(viewModel: ChooseProfileViewModel) =
        (viewModel.state.value.profilesSection as? Content)?.selectableProfiles

    @Test
    fun pickingOneOfTheProfilesStartsAGenerationForIt(): Unit = ProfileGraph().use { graph ->
        val first = createProfile(graph, "ann", Gender.FEMALE)
        val second = createProfile(graph, "bob", Gender.MALE)
        val badPhoto = runBlocking(Dispatchers.IO) {
            graph.uploadImageRepository.upload(graph.galleryPhoto("group", 30), UploadSession()).getOrThrow()
        }.toUploadedBadPhotoInfo()

        val viewModel = open(graph, badPhoto)
        val effects = graph.collectEffects(viewModel)
        graph.idleUntil(describe = { "${viewModel.state.value}" }) { profilesOf(viewModel)?.size == 2 }
        // Compared as sets because the order in which the backend lists profiles is not part of
        // the check.
        assertEquals(setOf(first.id, second.id), profilesOf(viewModel)!!.map { it.profile.id }.toSet())
        // Nothing is selected yet, so the action button starts disabled.
        assertFalse(viewModel.state.value.isActionButtonEnabled)

        viewModel.handleAction(ProfileSelected(second))
        // The selection is applied asynchronously, so the test waits for the button instead of
        // asserting at once.
        graph.idleUntil { viewModel.state.value.isActionButtonEnabled }
        assertEquals(listOf(second.id), profilesOf(viewModel)!!.filter { it.isSelected }.map { it.profile.id })

        viewModel.handleAction(GenerateAction)
        graph.idleUntil(describe = { "effects $effects" }) { effects.isNotEmpty() }
        assertEquals(listOf(ChooseProfileEffect.NavigateToResultGeneration), effects)
        // single() also checks that exactly one generation was created; it must use the selected
        // profile and the uploaded photo.
        val generation = runBlocking { graph.repository.loadAll() }.getOrThrow().single()
        assertEquals(second.id, generation.profileId)
        assertEquals(badPhoto.url, generation.badPhotoUrl)
    }

    @Test
    fun aUserWithoutProfilesGetsAnEmptyList(): Unit = ProfileGraph().use { graph ->
        val viewModel = open(graph, UploadedPhotoInfo("http://127.0.0.1/none.png", Uri.EMPTY, Size(4, 3)))
        graph.idleUntil(describe = { "${viewModel.state.value}" }) { profilesOf(viewModel) != null }
        assertTrue(profilesOf(viewModel)!!.isEmpty())
        assertEquals(4f / 3, viewModel.state.value.badPhotoAspectRatio)
    }

    @Test
    fun aFailedGenerationShowsItsDialogAndConfirmingRetries(): Unit = ProfileGraph().use { graph ->
        val profile = createProfile(graph, "cy", Gender.FEMALE)
        // A photo the backend never stored: it refuses to start the generation.
        val viewModel = open(graph, UploadedPhotoInfo("http://127.0.0.1/none.png", Uri.EMPTY, Size(4, 3)))
        val effects = graph.collectEffects(viewModel)
        // Only one profile exists, so the list settles at size one before it is selected.
        graph.idleUntil { profilesOf(viewModel)?.size == 1 }
        viewModel.handleAction(ProfileSelected(profile))
        graph.idleUntil { viewModel.state.value.isActionButtonEnabled }

        viewModel.handleAction(GenerateAction)
        graph.idleUntil(describe = { "effects $effects" }) { effects.isNotEmpty() }
        assertEquals(listOf(ChooseProfileEffect.ShowVeltenixCreationErrorDialog), effects)
        // After the failure the button is enabled again, so the user can try once more.
        assertTrue(viewModel.state.value.isActionButtonEnabled)

        // Cleared so that the next wait only sees effects from the retry.
        effects.clear()
        // Confirming the failed-creation dialog retries the generation; the photo is still unknown
        // to the backend, so the same error effect comes again.
        viewModel.handleAction(DialogResultReturned(DialogResult("ChooseProfileCreateVeltenixFailed", true, null)))
        graph.idleUntil(describe = { "effects $effects" }) { effects.isNotEmpty() }
        assertEquals(listOf(ChooseProfileEffect.ShowVeltenixCreationErrorDialog), effects)
        // Neither attempt stored a generation.
        assertTrue(runBlocking { graph.repository.loadAll() }.getOrThrow().isEmpty())
    }

    @Test
    fun aProfileRemovedFromTheBackendLeavesTheOpenList(): Unit = ProfileGraph().use { graph ->
        val kept = createProfile(graph, "dan", Gender.MALE)
        val removed = createProfile(graph, "eve", Gender.FEMALE)
        val viewModel = open(graph, UploadedPhotoInfo("http://127.0.0.1/none.png", Uri.EMPTY, Size(4, 3)))
        graph.idleUntil { profilesOf(viewModel)?.size == 2 }

        // The same repository call the choose photos screen's confirmed delete makes.
        runBlocking(Dispatchers.IO) { graph.repository.removeProfile(removed.id) }.getOrThrow()
        // The open list must drop the removed profile without the view model being reopened,
        // leaving only the kept one.
        graph.idleUntil(describe = { "${viewModel.state.value}" }) {
            profilesOf(viewModel)?.map { it.profile.id } == listOf(kept.id)
        }
    }
}
