package app.navigation7

import veltenix.app.uploadToStandIn
import veltenix.app.awaitUntil
import veltenix.app.idleFor
import android.content.Intent
import android.os.Parcelable
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.snackbar.SnackbarManager
import app.ui.settings.SettingsEffect
import paywall.PaywallConfig
import text.ProgressText
import text.TextResource
import app.analytics.Analytics
import app.analytics.UserParamsProvider
import app.analytics3.AmplitudeClientHolder
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.config.ConfigProvider
import app.config.PlacementConfigSource
import app.core.models.Gender
import app.core.models.Profile
import app.di.AppContextHolder
import app.dialog.DialogResult
import app.nav.ProfileGraph
import app.network.DefaultNetworkChecker
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import app.rpc.stubs.RemoteClient
import app.rpc.stubs.VeltenixCoroutineStub
import app.ui.settings.AddNewProfile
import app.ui.settings.Content
import app.ui.settings.ContactUs
import app.ui.settings.CopyUserId
import app.ui.settings.DialogResultReturned
import app.ui.settings.ErasePersonalData
import app.ui.settings.LoadPaywall
import app.ui.settings.OpenEditProfileScreen
import app.ui.settings.OpenLink
import app.ui.settings.OpenPaywall
import app.ui.settings.OpenSupportScreen
import app.ui.settings.PrivacyNotice
import app.ui.settings.ProfileClicked
import app.ui.settings.SaveTextInClipboard
import app.ui.settings.TermsOfUse
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import common.ReshootRemoteSource
import coroutines.ApplicationScope
import data.consent.ConsentRemoteSource
import flipper.AnalyticsFlipperPlugin
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import legal.LegalPrefs
import legal.LegalRepository
import network.RemoteRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.model.SubScreenSource
import veltenix.app.pages.VeltenixRepository

/** The settings view model as the app joins it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val graph = ProfileGraph()
    private val channel = graph.channel
    private val app = graph.app
    private val dispatchers = graph.dispatchers
    private val scope = ApplicationScope(dispatchers)
    /**
     * Lenient JSON, so keys these types do not declare are skipped instead of failing to parse; it
     * is shared by the legal prefs, the legal repository and the placement config source.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val checker = DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO))
    /**
     * A repository separate from graph.repository, on the same channel; the first test saves its
     * profile through it.
     */
    private val veltenixRepository = VeltenixRepository(app, ReshootRemoteSource(checker, channel), dispatchers)
    private val auth = AuthRepository(scope, AuthRemoteDataSource(channel), dispatchers, UserPrefs(app))
    /**
     * Effects are appended from collector coroutines and read from the test thread, so the list
     * must be thread-safe.
     */
    private val effects = CopyOnWriteArrayList<Any>()
    /**
     * Every channel from deadChannel() is kept here so stop() can shut it down.
     */
    private val deadChannels = mutableListOf<ManagedChannel>()

    /** The remote config's "paywall_profile_list" entry: the first paywall, with its video. */
    private val remoteConfig = object : ConfigProvider {
        // Only "paywall_profile_list" has a value; its template and video uri are what the paywall
        // test asserts.
        override fun getString(key: String) =
            if (key == "paywall_profile_list") """{"template":"paywall_01","config":{"uri":"https://app.example/paywall.mp4"}}""" else ""
    }

    @After
    fun stop() {
        deadChannels.forEach { it.shutdownNow() }
        graph.close()
    }

    /** The user's profiles and pro state; tapping a profile opens it for editing. */
    @Test
    fun profilesAndProStateShowAndAProfileOpensForEditing() {
        // The profile is saved before the view model exists, so its first load of the profiles
        // section already finds it.
        runBlocking(Dispatchers.IO) {
            // Four distinct three-byte bodies: the last byte is 1 to 4, so each upload differs.
            val photos = (1..4).map { uploadToStandIn(channel, byteArrayOf(0xFF.toByte(), 0xD8.toByte(), it.toByte())) }
            veltenixRepository.saveItems(photos, Gender.FEMALE).getOrThrow()
        }
        val viewModel = viewModel(channel)
        // The profiles section passes through other states before Content, so the test waits
        // instead of reading it at once.
        awaitUntil { viewModel.state.value.profilesSection is Content }
        val profiles = (viewModel.state.value.profilesSection as Content).profiles
        assertEquals(listOf(Gender.FEMALE), profiles.map { it.gender })
        assertFalse(viewModel.state.value.isUserPro)

        viewModel.handleEvent(ProfileClicked(profiles.single()))
        awaitUntil { effects.isNotEmpty() }
        assertEquals(OpenEditProfileScreen(profiles.single()), effects.single())
    }

    /** Support carries the user id; the links carry the documents' URLs; copying the id puts it on the clipboard, then the snackbar. */
    @Test
    fun supportLinksAndCopyingTheUserId() {
        // Requested before the view model is built, so the support and clipboard effects below
        // carry this same id.
        val userId = runBlocking { auth.requestUserId().getOrThrow() }
        val viewModel = viewModel(channel)
        viewModel.handleEvent(ContactUs)
        viewModel.handleEvent(TermsOfUse)
        viewModel.handleEvent(PrivacyNotice)
        viewModel.handleEvent(CopyUserId)
        // Four events give five effects: CopyUserId yields two, SaveTextInClipboard and then
        // TraceWrapper, as the expected list shows. The list equality also checks that the effects
        // arrive in the order the events were sent.
        awaitUntil { effects.size == 5 }
        assertEquals(
            listOf(
                OpenSupportScreen(userId = userId),
                OpenLink("https://app.example/terms-of-use"),
                OpenLink("https://app.example/privacy-notice"),
                SaveTextInClipboard(userId),
                TraceWrapper,
            ),
            effects,
        )
    }

    /** As the screen handles them: the link goes out in a view intent, the id onto the clipboard, the snackbar shows. */
    @Test
    fun theScreenOpensTheLinkAndCopiesTheId() {
        val userId = runBlocking { auth.requestUserId().getOrThrow() }
        val viewModel = viewModel(channel)
        viewModel.handleEvent(TermsOfUse)
        viewModel.handleEvent(CopyUserId)
        // TermsOfUse gives one effect and CopyUserId gives two, hence 3.
        awaitUntil { effects.size == 3 }
        val snackbars = SnackbarManager(app, SnackbarHostState())
        // The handler gets the fake clipboard and the no-op navigator below, so only the intent,
        // the clipboard and the snackbar can be observed.
        val handler = settingsEffectHandler(snackbars, clipboard, app, navigator)
        // Unconfined starts running the handlers on this thread; idleFor then gives the snackbar
        // time to show.
        CoroutineScope(Dispatchers.Unconfined).launch { effects.forEach { handler(it as SettingsEffect) } }
        idleFor(200)

        // Robolectric records started activities instead of launching them; this takes the first
        // one recorded, the link's view intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app.example/terms-of-use", intent.dataString)
        assertEquals(userId, clipboard.copied?.text)
        assertEquals("User ID copied", snackbars.hostState.currentSnackbarData!!.visuals.message)
    }

    /** Erasing asks first; cancelling does nothing; a failed erase shows the error dialog and no shutdown. */
    @Test
    fun erasingAsksFirstAndAFailureShowsTheErrorDialog() {
        val viewModel = viewModel(deadChannel())
        viewModel.handleEvent(ErasePersonalData)
        awaitUntil { effects.isNotEmpty() }
        // Removed so that the checks below see only the effects of later events.
        assertEquals(EraseDataConfirmDialog, effects.removeAt(0))

        // A negative answer to the dialog with id "SettingsErasingData" must change nothing;
        // idleFor waits 300 ms, because there is no effect to wait for.
        viewModel.handleEvent(DialogResultReturned(DialogResult("SettingsErasingData", false, null)))
        idleFor(300)
        assertTrue(effects.isEmpty())
        assertFalse(viewModel.state.value.shouldShowProgress)

        // Confirming starts the erase over the dead channel, so it fails; the error dialog shows,
        // the progress clears and the shutdown flag stays false.
        viewModel.handleEvent(DialogResultReturned(DialogResult("SettingsErasingData", true, null)))
        awaitUntil { effects.isNotEmpty() }
        assertEquals(ShowErasingDataErrorDialog, effects.single())
        awaitUntil { !viewModel.state.value.shouldShowProgress }
        assertFalse(viewModel.state.value.shouldExecuteShutdownProtocol)
    }

    /** The paywall opens from settings with the placement's config; adding a profile as a non-pro user goes through it too. */
    @Test
    fun thePaywallOpensFromSettings() {
        val viewModel = viewModel(channel)
        viewModel.handleEvent(LoadPaywall)
        viewModel.handleEvent(AddNewProfile)
        // LoadPaywall and AddNewProfile each give one OpenPaywall; the test profile state is
        // non-pro, so adding a profile goes through the paywall.
        awaitUntil { effects.size == 2 }
        // Both load the config in their own coroutine, so either may come first.
        val paywalls = effects.map { it as OpenPaywall }.sortedBy { it.subScreenSource }
        assertEquals(listOf(SubScreenSource.PROFILE_LIST, SubScreenSource.ADD_ANOTHER_PROFILE), paywalls.map { it.subScreenSource })
        // The video uri comes from the remote config entry defined above.
        assertEquals("https://app.example/paywall.mp4", paywalls[0].paywallType.videoUri.toString())
        assertEquals(listOf("pro_weekly_4.99", "pro_yearly_29.99"), paywalls[0].paywallType.allProductIds)
    }

    /** The host's part: the screen's clipboard (Compose's LocalClipboardManager). */
    private val clipboard = object : ClipboardManager {
        // Records the last text set, so a test can read back what the screen copied.
        var copied: AnnotatedString? = null
        override fun getText() = copied
        override fun setText(annotatedString: AnnotatedString) { copied = annotatedString }
    }

    /**
     * Every navigation call is ignored; the effect handler still needs a navigator to be built.
     */
    private val navigator = object : SettingsNavigator {
        override fun navigateBack() {}
        override fun openDebugMenu() {}
        override fun openPaywall(subScreenSource: SubScreenSource, paywallConfig: PaywallConfig, payload: Parcelable?) {}
        override fun openCreateProfile() {}
        override fun openEditProfile(profile: Profile) {}
        override fun showDialog(id: String, title: TextResource, text: ProgressText?, message: ProgressText?, details: ProgressText?, errorCode: Long?, cooldownMs: Long?, secondaryDialogResult: Parcelable?) {}
    }

    /** [cleanupChannel] carries the erase call (the backend's cleanup service). */
    private fun viewModel(cleanupChannel: ManagedChannel): SettingsViewModel {
        // The legal repository always uses the live channel; only the erase call follows
        // cleanupChannel.
        val legalRepository = LegalRepository(app, auth, ConsentRemoteSource(channel), LegalPrefs(app, json), dispatchers, json, scope, checker)
        val appPrefs = AppPrefs(app)
        val firebase = FirebaseClientHolder(app, dispatchers, auth)
        val amplitude = AmplitudeClientHolder(app, dispatchers)
        val analytics = Analytics(
            app, AnalyticsFlipperPlugin(dispatchers), UserParamsProvider(scope, appPrefs, auth, MutableStateFlow(false)),
            appPrefs, dispatchers, scope, firebase, amplitude, AnalyticsManager(app, dispatchers, auth),
        )
        val subscriptions = SubscriptionRepository(SubscriptionRemoteSource(checker, channel), dispatchers, scope, BillingPrefs(app, Json), UserPrefs(app))
        // The only dependency built on cleanupChannel.
        val cleanup = RemoteRepository(RemoteClient().apply { stub = VeltenixCoroutineStub(cleanupChannel, CallOptions.DEFAULT, 6) }, dispatchers, checker)
        val viewModel = SettingsViewModel(
            app, auth, legalRepository, cleanup, firebase, amplitude, subscriptions, appPrefs,
            PlacementConfigSource(app, remoteConfig, dispatchers, json), veltenixRepository, AppContextHolder(app), analytics,
        )
        // Each view model gets its own collector, and every effect lands in the shared effects
        // list.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effects.collect { effects.add(it) } }
        return viewModel
    }

    /** A channel to a loopback port nothing listens on: every call fails as offline. */
    private fun deadChannel(): ManagedChannel {
        // Binding port 0 picks a free port, and use closes the socket at once, so nothing listens
        // there when the channel connects.
        val port = ServerSocket(0).use { it.localPort }
        return OkHttpChannelBuilder.forAddress("127.0.0.1", port).usePlaintext().build().also { deadChannels += it }
    }



}
