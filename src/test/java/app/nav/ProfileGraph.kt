package app.nav

import android.net.Uri
import android.os.Looper
import app.analytics.Analytics
import app.analytics.UserParamsProvider
import app.analytics3.AmplitudeClientHolder
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.network.DefaultNetworkChecker
import app.network.HttpFetcher
import app.params.InputParams
import app.params.ParamKey
import app.params.ParamStore
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import app.state.StateViewModel
import app.upload.UploadClient
import backend.BackendStandIn
import backend.FaceDetector
import common.ReshootRemoteSource
import coroutines.ApplicationScope
import dispatchers.AppDispatchers
import flipper.AnalyticsFlipperPlugin
import gallery.UploadImageRepository
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.goOnline
import veltenix.app.pages.VeltenixRepository

/**
 * The parts the profile screens' view models take, built as the app builds them, against the
 * backend stand-in; and the host's part: gallery photos as files the test names, the main looper.
 */
class ProfileGraph : AutoCloseable {
    val backend: BackendStandIn = BackendStandIn.start()
    val channel: ManagedChannel = OkHttpChannelBuilder
        .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
        .usePlaintext()
        .build()
    val app = (RuntimeEnvironment.getApplication() as App).also { goOnline(it) }
    val dispatchers = AppDispatchers()
    private val networkChecker = DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO))
    val repository = VeltenixRepository(app, ReshootRemoteSource(networkChecker, channel), dispatchers)
    val uploadImageRepository = UploadImageRepository(
        app,
        app.cacheDir.resolve("upload").apply { mkdirs() },
        UploadClient(channel, networkChecker, HttpFetcher(OkHttpClient())),
    )
    val analytics: Analytics

    init {
        ParamStore.sharedPreferences = app.getSharedPreferences("params", 0)
        val appScope = ApplicationScope(dispatchers)
        val appPrefs = AppPrefs(app)
        val auth = AuthRepository(appScope, AuthRemoteDataSource(channel), dispatchers, UserPrefs(app))
        analytics = Analytics(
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
    }

    /** Another repository on the same backend, as another device has: what it saves sends [repository] no refresh. */
    fun otherRepository() = VeltenixRepository(app, ReshootRemoteSource(networkChecker, channel), dispatchers)

    /** Stores a screen's input params under a new route uuid, as navigating to the screen does. */
    fun route(params: InputParams): String = UUID.randomUUID().toString().also { ParamStore.params[ParamKey(it)] = params }

    /** A photo of the gallery: a PNG file of one colour in the app's files, as its Uri. */
    fun galleryPhoto(name: String, shade: Int): Uri {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(200, shade, 120); fillRect(0, 0, 64, 48); dispose() }
        val file = File(app.filesDir, "$name.png").apply { writeBytes(FaceDetector.png(image)) }
        return Uri.fromFile(file)
    }

    fun collectEffects(viewModel: StateViewModel<*>): MutableList<Any> {
        val effects = java.util.Collections.synchronizedList(mutableListOf<Any>())
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.effects.collect { effects += it } }
        return effects
    }

    /** Runs the main looper, moving its clock on, until [done], or fails after [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 20_000, describe: () -> String = { "" }, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.nanoTime() < end) { "timed out; ${describe()}" }
            Thread.sleep(20)
        }
    }

    override fun close() {
        channel.shutdownNow()
        backend.close()
    }
}
