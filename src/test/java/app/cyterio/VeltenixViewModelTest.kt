/*
 * Robolectric tests of the results screen's view model against a test backend from
 * BackendStandIn.start(), reached over a plaintext gRPC channel. setUp starts the backend, opens
 * the channel, marks the app online and builds one VeltenixRepository, which the helpers and every
 * view model share; tearDown closes them in reverse order. The helpers create a profile and a
 * generation through that repository, build the view model the way the route would from a
 * uuid-keyed ParamStore entry, run the status-check worker directly, capture media-store writes
 * and collect effects into a list. Each test then drives actions and waits with idleUntil, which
 * idles the main looper until a condition holds or a timeout fails the test.
 */
package app.cyterio

import android.content.ContentUris
import android.graphics.RectF
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import androidx.lifecycle.SavedStateHandle
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.analytics.Analytics
import app.analytics.UserParamsProvider
import app.analytics3.AmplitudeClientHolder
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.core.models.Content
import app.core.models.Gender
import app.core.models.Processing
import app.core.models.Veltenix
import app.core.models.VeltenixState as GenerationStatus
import app.dialog.DialogButton
import app.files.FileDownloader
import app.media.MediaContentSaver
import app.network.DefaultNetworkChecker
import app.params.ParamKey
import app.params.ParamStore
import app.prefs.AppPrefs
import app.prefs.RateAppPrefs
import app.prefs.UserPrefs
import app.veltenix.args.VeltenixInputParams
import app.veltenix.state.SaveButtonState
import app.veltenix.state.VeltenixAction
import backend.BackendStandIn
import common.ReshootRemoteSource
import coroutines.ApplicationScope
import dispatchers.AppDispatchers
import flipper.AnalyticsFlipperPlugin
import http.HttpClient
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import java.awt.Color
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker
import veltenix.app.download
import veltenix.app.goOnline
import veltenix.app.pages.VeltenixRepository
import veltenix.app.solidImage
import veltenix.app.uploadToStandIn

/**
 * The results screen's view model as the DI graph builds it, on a generation the backend stand-in
 * runs: the status check moves it from processing to done, and each action of the screen works on
 * the results the backend made.
 */
@RunWith(RobolectricTestRunner::class)
class VeltenixViewModelTest {
    private lateinit var backend: BackendStandIn
    private lateinit var channel: ManagedChannel
    private lateinit var app: App
    /**
     * Shared by the helpers and every view model, so fetches made in assertions see the same
     * backend state the view model changed.
     */
    private lateinit var repository: VeltenixRepository
    private val dispatchers = AppDispatchers()

    @Before
    fun setUp() {
        // Set before the backend starts and cleared only after it closes; with it, the first test
        // expects three results per generation.
        System.setProperty("veltenix.backend.defaultResults", "3")
        backend = BackendStandIn.start()
        channel = OkHttpChannelBuilder
            .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
            .usePlaintext()
            .build()
        app = RuntimeEnvironment.getApplication() as App
        goOnline(app)
        // Its remote source gets a network checker on its own IO scope rather than on an
        // ApplicationScope.
        repository = VeltenixRepository(
            app,
            ReshootRemoteSource(DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)), channel),
            dispatchers,
        )
        // Must be set before any openResults call, because that call puts the screen's input
        // params into ParamStore.
        ParamStore.sharedPreferences = app.getSharedPreferences("params", 0)
    }

    @After
    fun tearDown() {
        // The channel is shut down before the backend closes, and the property is cleared last so
        // it stays in force for the backend's whole life.
        channel.shutdownNow()
        backend.close()
        System.clearProperty("veltenix.backend.defaultResults")
    }

    @Test
    fun processingGenerationIsPolledToDoneThenSelectedSavedSharedAndDeleted() {
        // Returned before the backend finishes, so its results start as Processing entries and
        // saving starts disabled.
        val started = startGeneration()
        assertTrue(started.results.first() is Processing)
        val viewModel = openResults(started)
        val effects = collectEffects(viewModel)
        assertEquals(SaveButtonState.DISABLED, viewModel.state.value.saveButtonState)

        // The status check polls the stand-in until the generation leaves processing.
        val worker = statusCheckWorker(started.id)
        // Seeded with a failure so the wait below stays false until the worker thread replaces it
        // with its own outcome.
        var work: Result<Any> = Result.failure(IllegalStateException("still running"))
        // doWork blocks in runBlocking, so it runs on its own thread while this thread keeps
        // idling the main looper and the view model can take in updates.
        thread { work = runCatching { runBlocking { worker.doWork() } } }
        // Waits up to 30 s for both the worker's success and every result being Content; on
        // timeout the message shows both values.
        idleUntil(30_000, { "work: $work, results: ${viewModel.state.value.veltenixResults}" }) {
            work.isSuccess && viewModel.state.value.veltenixResults.all { it is Content }
        }
        assertEquals(3, viewModel.state.value.veltenixResults.size)

        // Selecting several results: the first is counted when it became ready, and the third
        // distinct ready result seen asks for a rating.
        assertEquals(SaveButtonState.READY_TO_SAVE, viewModel.state.value.saveButtonState)
        viewModel.handleAction(VeltenixAction.VeltenixResultSelected(1))
        idleUntil { viewModel.state.value.selectedResultIndex == 1 }
        assertFalse(VeltenixEffect.ShowRateApp in effects)
        viewModel.handleAction(VeltenixAction.VeltenixResultIndexChanged(2))
        idleUntil { VeltenixEffect.ShowRateApp in effects }
        // Worked trace: index 0 counts when it becomes ready, 1 comes from the selection and 2
        // from the index change, and the third one is what brings ShowRateApp and marks it shown.
        assertEquals(listOf(0, 1, 2), viewModel.state.value.seenResultIndexes)
        assertTrue(RateAppPrefs(app).wasRateAppShown)
        viewModel.handleAction(VeltenixAction.VeltenixResultSelected(0))
        idleUntil { viewModel.state.value.selectedResultIndex == 0 }

        // Save one: the selected result lands in the media store with the backend's bytes.
        val selected = viewModel.state.value.veltenixResults[0] as Content
        // Registered before the save, so the first insert writes into the stream for id 0.
        val mediaStore = mediaStoreFiles()
        viewModel.handleAction(VeltenixAction.SavePhotoClicked)
        idleUntil { VeltenixEffect.PhotoSaveResult(true) in effects }
        // Only the streams that were written to are non-empty, so exactly one must hold the bytes
        // downloaded from the selected result's URL.
        assertArrayEquals(download(selected.imageUrl), mediaStore.filter { it.size() > 0 }.single().toByteArray())
        val resolver = shadowOf(app.contentResolver)
        // single() also checks that the save made exactly one insert.
        val insert = resolver.insertStatements.single()
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals(SaveButtonState.READY_TO_SAVE, viewModel.state.value.saveButtonState)

        // Share one: the effect carries the downloaded photo.
        viewModel.handleAction(VeltenixAction.VeltenixPhotoShareEvent)
        idleUntil { effects.any { it is VeltenixEffect.SharePhoto } }
        // single() requires exactly one SharePhoto effect, and its file must hold the same bytes
        // as the download.
        val shared = effects.filterIsInstance<VeltenixEffect.SharePhoto>().single().file
        assertArrayEquals(download(selected.imageUrl), shared.readBytes())

        // Delete all: asks first, then the confirmed dialog removes the generation and closes.
        viewModel.handleAction(VeltenixAction.DeleteClicked)
        idleUntil { VeltenixEffect.ShowDeleteConfirmation in effects }
        viewModel.handleAction(VeltenixAction.DialogResultReceived(DialogButton.CONFIRM))
        idleUntil { VeltenixEffect.CloseScreen in effects }
        // A confirmed delete leaves the backend without the generation, so fetching it fails.
        assertTrue(runBlocking { repository.fetchVeltenix(started.id) }.isFailure)
        assertFalse(viewModel.state.value.isProgressShown)
    }

    @Test
    fun saveAllSavesEveryReadyResultAndSkipsTheFailedOne() {
        // The second profile photo is no image, so the backend fails the second result.
        val veltenix = finishedGeneration(listOf(solidImage(Color.PINK), "not an image".toByteArray()))
        // With three results per generation from two profile photos, one of them not an image, the
        // expected pattern is ready, failed, ready.
        assertEquals(listOf(true, false, true), veltenix.results.map { it is Content })
        val viewModel = openResults(veltenix)
        val effects = collectEffects(viewModel)
        val mediaStore = mediaStoreFiles()

        viewModel.handleAction(VeltenixAction.SaveAllClicked)
        idleUntil { effects.any { it is VeltenixEffect.AllPhotosSaveResult } }
        // Exactly one AllPhotosSaveResult is allowed, and it reports success even though one
        // result could not be saved.
        assertEquals(VeltenixEffect.AllPhotosSaveResult(true), effects.single { it is VeltenixEffect.AllPhotosSaveResult })
        val ready = veltenix.results.filterIsInstance<Content>().map { download(it.imageUrl) }
        // Compared as lists because arrays compare by identity; the non-empty streams, in
        // insertion order, must equal the ready results' bytes in their order.
        assertEquals(ready.map { it.toList() }, mediaStore.filter { it.size() > 0 }.map { it.toByteArray().toList() })
        assertEquals(SaveButtonState.READY_TO_SAVE, viewModel.state.value.saveButtonState)

        // The failed result can't be saved: its button is off and a save reports failure.
        viewModel.handleAction(VeltenixAction.VeltenixResultSelected(1))
        idleUntil { viewModel.state.value.selectedResultIndex == 1 }
        assertEquals(SaveButtonState.DISABLED, viewModel.state.value.saveButtonState)
        viewModel.handleAction(VeltenixAction.SavePhotoClicked)
        idleUntil { VeltenixEffect.PhotoSaveResult(false) in effects }
        // Still two inserts: the failed result's save added none.
        assertEquals(2, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun deleteThatFailsShowsTheErrorAndRetryAsksTheBackendAgain() {
        val veltenix = finishedGeneration(listOf(solidImage(Color.ORANGE)))
        val viewModel = openResults(veltenix)
        val effects = collectEffects(viewModel)

        // A dismissed dialog deletes nothing.
        viewModel.handleAction(VeltenixAction.DialogResultReceived(DialogButton.DISMISS))
        // A condition that is already true idles the looper once, enough for the dismiss to be
        // handled before the fetch checks that the generation still exists.
        idleUntil { true }
        assertTrue(runBlocking { repository.fetchVeltenix(veltenix.id) }.isSuccess)

        // Deleted elsewhere meanwhile: the backend no longer knows it, so the delete fails.
        runBlocking { repository.deleteVeltenix(veltenix.id) }.getOrThrow()
        viewModel.handleAction(VeltenixAction.DialogResultReceived(DialogButton.CONFIRM))
        idleUntil { VeltenixEffect.ShowDeleteError in effects }
        assertFalse(viewModel.state.value.isProgressShown)
        viewModel.handleAction(VeltenixAction.RetryDeleteClicked)
        // The retry must send a second delete, which fails the same way, so a second
        // ShowDeleteError appears and CloseScreen never does.
        idleUntil { effects.count { it == VeltenixEffect.ShowDeleteError } == 2 }
        assertFalse(VeltenixEffect.CloseScreen in effects)
    }

    @Test
    fun rateAppCountsReadyResultsAcrossScreensAndAsksOnlyOnce() {
        val veltenix = finishedGeneration(listOf(solidImage(Color.CYAN)))
        val first = openResults(veltenix)
        val firstEffects = collectEffects(first)
        first.handleAction(VeltenixAction.VeltenixResultSelected(1))
        idleUntil { first.state.value.seenResultIndexes == listOf(0, 1) }
        // The count is 2 here: index 0 counted when it became ready, plus index 1 from the
        // selection.
        assertEquals(2, RateAppPrefs(app).numberOfSeenResults)
        assertFalse(VeltenixEffect.ShowRateApp in firstEffects)

        // The count is kept; the index list is the screen's own, so the first result counts again.
        val second = openResults(veltenix)
        val secondEffects = collectEffects(second)
        // This screen's index 0 raises the stored count to 3, and ShowRateApp comes without any
        // action.
        idleUntil { VeltenixEffect.ShowRateApp in secondEffects }

        val third = openResults(veltenix)
        val thirdEffects = collectEffects(third)
        third.handleAction(VeltenixAction.VeltenixResultSelected(2))
        idleUntil { third.state.value.selectedResultIndex == 2 }
        // Once the rating has been asked, selecting index 2 adds nothing to this screen's seen
        // list and no second ShowRateApp comes.
        assertEquals(emptyList<Int>(), third.state.value.seenResultIndexes)
        assertFalse(VeltenixEffect.ShowRateApp in thirdEffects)
    }

    // ---- the host's part: what the app's DI graph, navigation and WorkManager do ----

    /** Creates a profile from the uploaded photos and starts a generation from another photo. */
    private fun startGeneration(
        photoBytes: List<ByteArray> = (1..4).map { solidImage(Color(200, 150 + it * 10, 120)) },
    ): Veltenix = runBlocking(Dispatchers.IO) {
        // Runs on Dispatchers.IO because the uploads and repository calls block on the network;
        // the four default photos differ only in green, from 160 to 190.
        val photos = photoBytes.map { uploadToStandIn(channel, it, "image/png") }
        val profile = repository.saveItems(photos, Gender.FEMALE).getOrThrow()
        val badPhoto = uploadToStandIn(channel, solidImage(Color(90, 90, 160)), "image/png")
        // getOrThrow turns a failed profile save or generation start into a test failure; the call
        // returns the generation just started.
        repository.generateThumbnail(profile.id, badPhoto, Size(64, 48), RectF(0.3f, 0.2f, 0.7f, 0.8f)).getOrThrow()
    }

    /** A generation the backend has finished, as the app reads it back. */
    private fun finishedGeneration(photoBytes: List<ByteArray>): Veltenix {
        val id = startGeneration(photoBytes).id
        // Polls every 50 ms for up to 10 s; any status other than PROCESSING ends the wait.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val veltenix = runBlocking { repository.fetchVeltenix(id) }.getOrThrow()
            if (veltenix.status != GenerationStatus.PROCESSING) return veltenix
            check(System.currentTimeMillis() < end) { "generation still processing" }
            Thread.sleep(50)
        }
    }

    /** Opens the results screen as the route does: its input params stored under the route's uuid. */
    private fun openResults(veltenix: Veltenix): VeltenixViewModel {
        // A random uuid per call keeps each screen's params apart, so several screens can open the
        // same generation.
        val uuid = UUID.randomUUID().toString()
        ParamStore.put(ParamKey(uuid), VeltenixInputParams(veltenix))
        // Each screen gets its own scope, auth repository and analytics, but the repository is the
        // test's one, and RateAppPrefs is built anew over the same app, whose count the rate-app
        // test expects to carry across screens.
        val appScope = ApplicationScope(dispatchers)
        val appPrefs = AppPrefs(app)
        val auth = AuthRepository(appScope, AuthRemoteDataSource(channel), dispatchers, UserPrefs(app))
        val analytics = Analytics(
            app,
            AnalyticsFlipperPlugin(dispatchers),
            UserParamsProvider(appScope, appPrefs, auth, MutableStateFlow(false)),
            appPrefs,
            dispatchers,
            appScope,
            FirebaseClientHolder(app, dispatchers, auth),
            AmplitudeClientHolder(app, dispatchers),
            AnalyticsManager(app, dispatchers, auth),
        )
        return VeltenixViewModel(
            SavedStateHandle(mapOf("uuid" to uuid)),
            MediaContentSaver(app, dispatchers, 0),
            repository,
            RateAppPrefs(app),
            FileDownloader(HttpClient(OkHttpClient()), dispatchers, app.cacheDir.resolve("recycled").apply { mkdirs() }),
            analytics,
        )
    }

    private fun statusCheckWorker(veltenixId: String): VeltenixStatusCheckWorker {
        val executor = Executors.newSingleThreadExecutor()
        // Parameters are built by hand: the input data carries the id under veltenix_id, and the
        // progress and foreground updaters throw, so a worker that calls either one fails.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("veltenix_id" to veltenixId), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        return VeltenixStatusCheckWorker(app, params, repository)
    }

    /** What the media store keeps of each image inserted from now on, in the order of insertion. */
    private fun mediaStoreFiles(): List<ByteArrayOutputStream> {
        val resolver = shadowOf(app.contentResolver)
        // Inserts then get ids counted from 0, and streams for ids 0 to 5 are registered up front,
        // so up to six inserts are captured; the unwritten streams stay empty, which is why
        // callers filter by size.
        resolver.setNextDatabaseIdForInserts(0)
        return (0..5).map { id ->
            ByteArrayOutputStream().also { resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong()), it) }
        }
    }

    private fun collectEffects(viewModel: VeltenixViewModel): MutableList<Any> {
        val effects = java.util.Collections.synchronizedList(mutableListOf<Any>())
        // Dispatchers.Main.immediate runs on the Robolectric main looper, so effects arrive as the
        // looper is idled; the scope is never cancelled, so the collector lasts for the rest of
        // the test.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.effects.collect { effects += it } }
        return effects
    }

    /** Lets the main looper run (the view model's scope) until [done], or fails after [timeoutMs]. */
    private fun idleUntil(timeoutMs: Long = 10_000, describe: () -> String = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round idles the looper, checks done, then sleeps 20 ms so background threads
            // such as the worker or network calls can make progress; describe is evaluated only on
            // timeout.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; ${describe()}" }
            Thread.sleep(20)
        }
    }

}
