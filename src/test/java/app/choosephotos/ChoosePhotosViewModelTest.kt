/*
 * Drives ChoosePhotosViewModel inside a ProfileGraph, which holds the app, channel, dispatchers,
 * backend files and repositories and is closed by use when each test ends. open builds the view
 * model for one intention, with the input params passed through graph.route as the uuid entry the
 * screen reads from its saved state. The tests send actions, wait with graph.idleUntil for state
 * or effects, and check outcomes against the backend by refreshing the profile list.
 */
package app.choosephotos

import analysis.AnalyzeRepository
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.core.models.Face
import app.core.models.Gender
import app.dialog.DialogResult
import app.feature.veltenix.Effects
import app.nav.ProfileGraph
import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import app.upload.UploadSession
import choosephotos.DeleteUserPhotoIconClicked
import choosephotos.DialogResultReturned
import choosephotos.PhotosSelected
import choosephotos.RetryAction
import choosephotos.UserPhotoClicked
import coroutines.ApplicationScope
import data.consent.ConsentRemoteSource
import gallery.GalleryRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import legal.LegalPrefs
import legal.LegalRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photos.PendingValidation
import photos.PhotoSource
import photos.ValidPhoto
import photos.ValidationError
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import veltenix.app.photoWithFaces

/** The choose photos screen's view model: gallery picks, their face check, removal, saving and removing a profile. */
@RunWith(RobolectricTestRunner::class)
class ChoosePhotosViewModelTest {
    /**
     * A new ApplicationScope and AuthRepository are made for each view model, and LegalRepository
     * and GalleryRepository are built over the graph's channel; the profile and upload
     * repositories are the graph's own, so the profiles the tests save are the ones the screen
     * sees.
     */
    private fun open(graph: ProfileGraph, intention: Intention): ChoosePhotosViewModel {
        val scope = ApplicationScope(graph.dispatchers)
        val auth = AuthRepository(scope, AuthRemoteDataSource(graph.channel), graph.dispatchers, UserPrefs(graph.app))
        return ChoosePhotosViewModel(
            SavedStateHandle(mapOf("uuid" to graph.route(ChoosePhotosInputParams(intention)))),
            LegalRepository(
                graph.app, auth, ConsentRemoteSource(graph.channel), LegalPrefs(graph.app, Json), graph.dispatchers, Json, scope,
                DefaultNetworkChecker(graph.app, scope),
            ),
            GalleryRepository(graph.uploadImageRepository, AnalyzeRepository(graph.channel, graph.dispatchers)),
            graph.repository,
            graph.uploadImageRepository,
            graph.analytics,
        )
    }

    private fun createProfile(graph: ProfileGraph, name: String) = runBlocking(Dispatchers.IO) {
        // Uploads four one-face photos named after name plus 1 to 4, on the IO dispatcher, and
        // saves their URLs as one female profile, returning what saveItems gives back.
        val urls = (1..4).map { graph.uploadImageRepository.upload(photoWithFaces(graph.app, "$name$it", 1), UploadSession()).getOrThrow().url }
        graph.repository.saveItems(urls, Gender.FEMALE).getOrThrow()
    }

    @Test
    fun picksAreFaceCheckedAndTheButtonWaitsForEnoughPhotos(): Unit = ProfileGraph().use { graph ->
        val badPhoto = runBlocking(Dispatchers.IO) {
            // A two-face group photo is uploaded and turned into the bad photo info that the
            // create-and-start intention carries.
            graph.uploadImageRepository.upload(photoWithFaces(graph.app, "group", 2), UploadSession()).getOrThrow()
        }.toUploadedBadPhotoInfo()
        val face = Face("face", Uri.EMPTY, RectF(0.1f, 0.2f, 0.4f, 0.8f), RectF(0.1f, 0.2f, 0.4f, 0.8f))
        val viewModel = open(graph, CreateProfileAndStartVeltenix(badPhoto, arrayListOf(face)))
        val effects = graph.collectEffects(viewModel)
        val me = (1..3).map { photoWithFaces(graph.app, "me$it", 1) }
        val two = photoWithFaces(graph.app, "two", 2)

        // Three one-face photos and one two-face photo; each starts as PendingValidation, and the
        // wait below runs until all four have a result.
        viewModel.onAction(PhotosSelected(me + two))
        graph.idleUntil(describe = { "${viewModel.state.value.selectedUserPhotos}" }) {
            viewModel.state.value.selectedUserPhotos.none { it.detectionStatus == PendingValidation }
        }
        val checked = viewModel.state.value.selectedUserPhotos
        // Only the two-face photo fails, with ValidationError(2), and it gets no source; with four
        // photos chosen the button is enabled even though one failed.
        assertEquals(listOf(ValidPhoto, ValidPhoto, ValidPhoto, ValidationError(2)), checked.map { it.detectionStatus })
        assertEquals(listOf(PhotoSource.USER, PhotoSource.USER, PhotoSource.USER, null), checked.map { it.source })
        assertTrue(viewModel.state.value.isActionButtonEnabled)

        // The photo of two people tells why it does not count, then is removed: three are too few.
        viewModel.onAction(UserPhotoClicked(checked.last()))
        // Clicking the failed photo must send ShowSelectPhotoDialog(true) as the only effect.
        graph.idleUntil { effects.isNotEmpty() }
        assertEquals(listOf(Effects.ShowSelectPhotoDialog(true)), effects)
        // Deletion is read back at once without idling: three photos remain, in their order, and
        // the button turns off.
        viewModel.onAction(DeleteUserPhotoIconClicked(checked.last()))
        assertEquals(me, viewModel.state.value.selectedUserPhotos.map { it.uri })
        assertFalse(viewModel.state.value.isActionButtonEnabled)

        // Picking a chosen photo again adds only the new one.
        val fourth = photoWithFaces(graph.app, "me4", 1)
        // me[0] is already chosen, so only fourth is appended and the order stays the first three,
        // then fourth.
        viewModel.onAction(PhotosSelected(listOf(me[0], fourth)))
        assertEquals(me + fourth, viewModel.state.value.selectedUserPhotos.map { it.uri })
        assertTrue(viewModel.state.value.isActionButtonEnabled)

        effects.clear()
        // With four valid photos, RetryAction must lead to the consent data collection screen as
        // the next effect.
        viewModel.onAction(RetryAction)
        graph.idleUntil { effects.isNotEmpty() }
        assertEquals(listOf(Effects.NavigateToConsentDataCollection), effects)
    }

    @Test
    fun anEditedProfileIsSavedWithItsKeptAndNewPhotos(): Unit = ProfileGraph().use { graph ->
        val profile = createProfile(graph, "ann")
        // Opening with EditProfile preloads the profile's good photo URLs in their saved order.
        val viewModel = open(graph, EditProfile(profile))
        val effects = graph.collectEffects(viewModel)
        assertEquals(profile.goodPhotoUrls, viewModel.state.value.selectedUserPhotos.map { it.uri.toString() })

        viewModel.onAction(DeleteUserPhotoIconClicked(viewModel.state.value.selectedUserPhotos.first()))
        val added = photoWithFaces(graph.app, "new", 1)
        viewModel.onAction(PhotosSelected(listOf(added)))
        // Confirming the close-without-saving dialog saves the edit before GoBack is sent.
        viewModel.onAction(DialogResultReturned(DialogResult("ChoosePhotosCloseWithoutSaving", true, null)))
        graph.idleUntil(describe = { "effects $effects" }) { CyterioScreenEffect.GoBack in effects }

        // The saved list holds the three remaining old URLs first, then the new upload, whose
        // bytes on the backend must equal the picked file.
        val saved = runBlocking { graph.repository.refreshAll() }.getOrThrow().single().goodPhotoUrls
        assertEquals(profile.goodPhotoUrls.drop(1), saved.take(3))
        assertEquals(File(added.path!!).readBytes().toList(), graph.backend.files.get(saved[3])!!.bytes.toList())
    }

    @Test
    fun aProfileIsRemovedOnlyWhenTheDialogIsConfirmed(): Unit = ProfileGraph().use { graph ->
        val kept = createProfile(graph, "kim")
        val removed = createProfile(graph, "lee")
        val viewModel = open(graph, EditProfile(removed))
        val effects = graph.collectEffects(viewModel)

        // A refused delete dialog leaves both profiles on the backend.
        viewModel.onAction(DialogResultReturned(DialogResult("ChoosePhotosDeleteProfile", false, null)))
        graph.idleUntil { true }
        assertEquals(2, runBlocking { graph.repository.refreshAll() }.getOrThrow().size)

        // Once confirmed, the removed profile is gone from the repository's cached items and from
        // a fresh backend fetch, and the screen goes back.
        viewModel.onAction(DialogResultReturned(DialogResult("ChoosePhotosDeleteProfile", true, null)))
        graph.idleUntil(describe = { "effects $effects" }) { CyterioScreenEffect.GoBack in effects }
        assertEquals(listOf(kept.id), graph.repository.items.value.map { it.id })
        assertEquals(listOf(kept.id), runBlocking { graph.repository.refreshAll() }.getOrThrow().map { it.id })
    }
}
