package veltenix.app.results

import android.content.ContentUris
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import app.core.models.Content
import app.core.models.Gender
import app.core.models.Veltenix
import app.core.models.VeltenixState
import app.params.ParamKey
import app.params.ParamStore
import app.prefs.NavigationPrefs
import app.prefs.RateAppPrefs
import app.veltenix.args.VeltenixInputParams
import backend.BackendStandIn
import io.grpc.ManagedChannel
import java.awt.Color
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import veltenix.app.App
import veltenix.app.ScreenDriver
import veltenix.app.download
import veltenix.app.pages.VeltenixRepository
import veltenix.app.resetWorkManager
import veltenix.app.solidImage
import veltenix.app.uploadToStandIn

/**
 * The results screen in the running app (ModeFull), opened on its route with its input params as
 * the reshoots screen opens it, on a generation the app's own repository started at the backend
 * stand-in; each job of the screen is done through the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ResultsWalkTest {
    private lateinit var app: App
    private lateinit var repository: VeltenixRepository
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * ScreenDriver.
     */
    private val screen = ScreenDriver()

    @Before
    fun launchInModeFull() {
        // WorkManager is built for this test's App, with the graph's worker factory.
        resetWorkManager()
        app = RuntimeEnvironment.getApplication() as App
        // Both flags are set before screen.launch(), so the launched app skips the get-started and
        // create-profile screens.
        NavigationPrefs(app).apply { getStartedScreenPassed = true; createProfileScreenPassed = true }
        repository = app.component.veltenixRepositoryProvider.get() as VeltenixRepository
        screen.launch()
    }

    @Test
    fun processingGenerationTurnsReadyAsTheStatusCheckReadsTheBackend() {
        // The property is in force only while this one generation starts, and finally clears it
        // even if the start throws.
        System.setProperty("veltenix.backend.generationDelayMs", "3000")
        val started = try { startGeneration() } finally { System.clearProperty("veltenix.backend.generationDelayMs") }
        openResults(started)
        // Just after opening, the first result is the selected one (marked ●) and is still
        // processing.
        assertTrue(screen.texts().toString(), "● Result 1: processing" in screen.texts())
        waitFor { "● Result 1: ready" in screen.texts() }
        // The other two rows show no marker, so only Result 1 is selected.
        assertEquals(listOf("Result 2: ready", "Result 3: ready"), screen.texts().filter { it.startsWith("Result") })
    }

    @Test
    fun tappedResultIsSelected() {
        openResults(finishedGeneration())
        screen.step("tap:Result 3")
        assertTrue(screen.texts().toString(), "● Result 3: ready" in screen.texts())
        screen.step("tap:Result 2")
        // Only the last tapped row carries the marker.
        assertEquals(listOf("Result 1: ready", "● Result 2: ready", "Result 3: ready"), screen.texts().filter { "Result" in it })
    }

    @Test
    fun saveOneThenSaveAllLandInTheMediaStore() {
        val veltenix = finishedGeneration()
        openResults(veltenix)
        // The streams must be registered before Save, or the inserts it makes are not captured.
        val mediaStore = mediaStoreFiles()
        screen.step("tap:Result 2")
        screen.step("tap:Save")
        waitFor { ShadowToast.shownToastCount() == 1 }
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast())
        val urls = veltenix.results.map { (it as Content).imageUrl }
        // Only streams that were written to are non-empty; single() demands exactly one insert,
        // holding Result 2's bytes.
        assertArrayEquals(download(urls[1]), mediaStore.filter { it.size() > 0 }.single().toByteArray())

        screen.step("tap:Save all")
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast())
        val saved = mediaStore.filter { it.size() > 0 }.map { it.toByteArray().toList() }
        // The earlier save took id 0 and Save all took ids 1 to 3. The expected list is therefore
        // urls[1], urls[0], urls[1], urls[2], compared by downloaded bytes.
        assertEquals((listOf(urls[1]) + urls).map { download(it).toList() }, saved)
    }

    @Test
    fun shareHandsTheResultFileToTheShareSheet() {
        val veltenix = finishedGeneration()
        openResults(veltenix)
        screen.step("tap:Share")
        var chooser: Intent? = null
        // nextStartedActivity removes and returns the next started intent, so it is captured the
        // first time it is non-null.
        waitFor { shadowOf(screen.activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Read as the receiving app reads it, through the app's FileProvider (left open: Robolectric's
        // close of the descriptor needs java.io opened to it).
        val shared = app.contentResolver.openInputStream(uri)!!.readBytes()
        // The shared file is the first result, which is the one selected on opening.
        assertArrayEquals(download((veltenix.results[0] as Content).imageUrl), shared)
    }

    @Test
    fun deleteAllAfterTheConfirmDialogRemovesTheGeneration() {
        val veltenix = finishedGeneration()
        openResults(veltenix)
        screen.step("tap:Delete")
        assertTrue(screen.texts().toString(), "Delete these results?" in screen.texts())
        // The second tap hits the Delete button of the confirm dialog.
        screen.step("tap:Delete")
        waitFor { screen.texts().none { it.startsWith("Result") } }
        // Once the backend has removed the generation, fetching it yields a failure.
        assertTrue(runBlocking { repository.fetchVeltenix(veltenix.id) }.isFailure)
    }

    @Test
    fun failedDeleteIsShownAndTryAgainAsksTheBackendAgain() {
        val veltenix = finishedGeneration()
        openResults(veltenix)
        // Deleted meanwhile elsewhere: the backend no longer knows it.
        runBlocking { repository.deleteVeltenix(veltenix.id) }.getOrThrow()
        screen.step("tap:Delete")
        screen.step("tap:Delete")
        waitFor { "Try again" in screen.texts() }
        assertEquals("Could not delete", ShadowToast.getTextOfLatestToast())
        // The count is taken before the retry, so the wait below detects the one toast the retry
        // adds.
        val toasts = ShadowToast.shownToastCount()
        screen.step("tap:Try again")
        waitFor { ShadowToast.shownToastCount() == toasts + 1 }
        assertTrue(screen.texts().toString(), "Try again" in screen.texts() && "● Result 1: ready" in screen.texts())
    }

    @Test
    fun thirdReadyResultSeenAsksForARatingOnce() {
        // Result 1 is seen on opening, so tapping 2 and then 3 makes three results seen.
        openResults(finishedGeneration())
        screen.step("tap:Result 2")
        assertFalse("Enjoying Veltenix?" in screen.texts())
        screen.step("tap:Result 3")
        waitFor { "Enjoying Veltenix?" in screen.texts() }
        // The shown flag is persisted, which is why the later taps do not ask again.
        assertTrue(RateAppPrefs(app).wasRateAppShown)
        screen.step("tap:Rate the app")
        assertFalse("Enjoying Veltenix?" in screen.texts())
        screen.step("tap:Result 1")
        assertFalse("Enjoying Veltenix?" in screen.texts())
    }

    @Test
    fun failedGenerationShowsItsErrorAndTryAgainStartsItAnewAtTheBackend() {
        // A photo the stand-in cannot read as an image: the generation fails.
        val failed = finishedGeneration(byteArrayOf(1, 2, 3))
        // Past the start's paywall, the reshoots list opens the results as a tap on it does.
        screen.step("back")
        openResults(failed)
        assertTrue(screen.texts().toString(), "This generation failed" in screen.texts() && "Try again" in screen.texts())
        screen.step("tap:Try again")
        // Started anew from the same inputs, the screen goes back to the list.
        waitFor { screen.texts().none { it.startsWith("Result") } }
        assertTrue(screen.texts().toString(), "Choose another photo" in screen.texts())
        // The new generation has the same bad photo but a different id, and single() requires
        // exactly one.
        val again = runBlocking { repository.loadAll() }.getOrThrow().single { it.badPhotoUrl == failed.badPhotoUrl && it.id != failed.id }
        assertEquals(failed.profileId, again.profileId)
    }

    @Test
    fun tryAgainWaitsForARunningGenerationAndEndsWhenTheBackendStartsNone() {
        val failed = finishedGeneration(byteArrayOf(1, 2, 3))
        System.setProperty("veltenix.backend.generationDelayMs", "8000")
        // The eight-second delay keeps this generation processing while Try again is tapped on the
        // failed one.
        val running = try { startGeneration() } finally { System.clearProperty("veltenix.backend.generationDelayMs") }
        openResults(failed)
        screen.step("tap:Try again")
        waitFor { "Another generation is on its way. Try again when it is done." in screen.texts() }
        assertTrue(screen.texts().toString(), "Generating…" in screen.texts() && "Try again" !in screen.texts())

        // This waits until the running generation leaves PROCESSING, so a second Try again is no
        // longer blocked by it.
        waitFor { runBlocking { repository.fetchVeltenix(running.id) }.getOrThrow().status != VeltenixState.PROCESSING }
        // The profile is gone at the backend, so no generation starts from it again.
        runBlocking { repository.removeProfile(failed.profileId) }.getOrThrow()
        // Going back and reopening gives the screen fresh input params for the failed generation.
        screen.step("back")
        openResults(failed)
        screen.step("tap:Try again")
        waitFor { ShadowToast.getTextOfLatestToast() == "Too many retries: this generation cannot start again" }
        assertTrue(screen.texts().toString(), "This generation failed" in screen.texts() && "Try again" !in screen.texts())
        // Only the failed generation exists for that photo, so no new generation was started.
        assertEquals(listOf(failed.id), runBlocking { repository.loadAll() }.getOrThrow().filter { it.badPhotoUrl == failed.badPhotoUrl }.map { it.id })
    }

    // ---- the host's part ----

    /** A profile from uploaded photos and a generation from another photo, through the app's graph. */
    private fun startGeneration(photoBytes: ByteArray = solidImage(Color(90, 90, 160))): Veltenix = runBlocking(Dispatchers.IO) {
        // Uploads go through the app's own channel, to the same backend the screen uses.
        val channel = app.component.managedChannelProvider.get() as ManagedChannel
        // The green channel is 150, 180 and 210 for it = 1..3, so the three PNGs differ.
        val photos = (1..3).map { uploadToStandIn(channel, solidImage(Color(200, 120 + it * 30, 120)), "image/png") }
        val profile = repository.saveItems(photos, Gender.FEMALE).getOrThrow()
        val photo = uploadToStandIn(channel, photoBytes, "image/png")
        repository.generateThumbnail(profile.id, photo, Size(64, 48), RectF(0.3f, 0.2f, 0.7f, 0.8f)).getOrThrow()
    }

    private fun finishedGeneration(photoBytes: ByteArray = solidImage(Color(90, 90, 160))): Veltenix {
        // Polling continues until the status leaves PROCESSING, so a failed generation is returned
        // as well as a ready one.
        val id = startGeneration(photoBytes).id
        var veltenix: Veltenix? = null
        waitFor { runBlocking { repository.fetchVeltenix(id) }.getOrThrow().takeIf { it.status != VeltenixState.PROCESSING }?.also { veltenix = it } != null }
        return veltenix!!
    }

    /** What the reshoots screen does on a tap: the input params under a new key, then the route. */
    private fun openResults(veltenix: Veltenix) {
        // A random key gives each opening its own entry in ParamStore.
        val key = ParamKey(UUID.randomUUID().toString())
        ParamStore.put(key, VeltenixInputParams(veltenix))
        screen.step("route:veltenix_screen/${key.value}")
    }

    private fun waitFor(condition: () -> Boolean) {
        // Conditions get 30 seconds; past that, check prints the screen and throws
        // IllegalStateException with the message "timed out".
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { screen.printScreen("timed out"); "timed out" }
            // Idling the screen between checks lets posted work and results reach the UI.
            screen.idle()
        }
    }

    /** What the media store keeps of each image inserted from now on, in the order of insertion. */
    private fun mediaStoreFiles(): List<ByteArrayOutputStream> {
        val resolver = shadowOf(app.contentResolver)
        // Inserts from now on get database ids 0, 1, 2 and so on, matching the URIs registered
        // below.
        resolver.setNextDatabaseIdForInserts(0)
        // Six streams, for ids 0..5, capture up to six inserts in insertion order; the save test
        // needs four.
        return (0..5).map { id ->
            ByteArrayOutputStream().also { resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong()), it) }
        }
    }

    companion object {
        /**
         * This field is shared by every test of the class, from the first test's start to the last
         * test's end.
         */
        private var backend: BackendStandIn? = null

        /** Started before Robolectric creates the App, so the app's graph is built against it. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The property is set before the start and cleared only after close, so it holds for
            // the whole class. The tests expect Result 1 to Result 3 from it.
            System.setProperty("veltenix.backend.defaultResults", "3")
            backend = BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // The safe call covers a start that threw and left the field null.
            backend?.close()
            System.clearProperty("veltenix.backend.defaultResults")
        }
    }
}
