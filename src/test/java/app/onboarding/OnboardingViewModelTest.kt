package app.onboarding

import veltenix.app.awaitUntil
import veltenix.app.idleFor
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.Analytics
import app.analytics.UserParamsProvider
import app.analytics3.AmplitudeClientHolder
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.core.models.ConsentTopic
import app.dialog.DialogResult
import app.legal.LegalNotificationState
import app.network.DefaultNetworkChecker
import app.onboarding.model.LoginEventFailed
import app.onboarding.model.LoginEventMessage
import app.onboarding.model.LoginEventPermissionRequest
import app.onboarding.model.LoginEventRetry
import app.onboarding.model.OnboardingActionLegal
import app.onboarding.model.OnboardingActionLoginFailure
import app.onboarding.model.OnboardingActionPrivacy
import app.onboarding.model.OnboardingActionStart
import app.onboarding.model.PermissionToggleEvent
import app.prefs.AppPrefs
import app.prefs.NavigationPrefs
import app.prefs.UserPrefs
import app.ui.pager.OnboardingContinuationEvent
import app.ui.pager.OnboardingViewModel as PagerViewModel
import onboarding.model.OnboardingAction as ValuesAction
import backend.BackendStandIn
import coroutines.ApplicationScope
import data.consent.ConsentRemoteSource
import dispatchers.AppDispatchers
import flipper.AnalyticsFlipperPlugin
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import legal.LegalPrefs
import legal.LegalRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.goOnline

/** The onboarding view models (get-started screen, values pager), wired as the app's DI graph wires them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val dispatchers = AppDispatchers()
    private val json = Json { ignoreUnknownKeys = true }
    private val channels = mutableListOf<ManagedChannel>()
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        goOnline(app)
        // The host's part: WorkManager as the app's startup initializes it.
        veltenix.app.resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        // Covers both live and dead channels, since both helpers record into channels.
        channels.forEach { it.shutdownNow() }
        backend.close()
    }

    /** Start: the permission prompt, then (allowed) sign-in, legals accepted, flag set, on to the values screen. */
    @Test
    fun startSignsInAcceptsLegalsAndGoesOn() {
        val (viewModel, effects) = viewModel(backendChannel())
        viewModel.handleAction(OnboardingActionStart)
        awaitUntil { effects.isNotEmpty() }
        // The permission prompt always comes first; removing it lets the next wait see only the
        // sign-in result.
        assertEquals(LoginEventPermissionRequest, effects.removeAt(0))

        viewModel.handleAction(PermissionToggleEvent(allowed = true))
        awaitUntil { effects.isNotEmpty() }
        assertEquals(LoginEventRetry, effects.single())
        // After the allowed answer: finished state, the get-started flag set, a non-empty user id
        // and both legals accepted.
        assertEquals(OnboardingStateFinished, viewModel.state.value)
        assertTrue(NavigationPrefs(app).getStartedScreenPassed)
        assertTrue(UserPrefs(app).getUserId2()!!.isNotEmpty())
        assertTrue(viewModel.legalRepository.getLegal(ConsentTopic.TERMS_AND_CONDITIONS).isGiven)
        assertTrue(viewModel.legalRepository.getLegal(ConsentTopic.PRIVACY_POLICY).isGiven)
    }

    /** The links carry the documents' current URLs, read when tapped. */
    @Test
    fun termsAndPrivacyOpenTheirCurrentLinks() {
        val (viewModel, effects) = viewModel(backendChannel())
        viewModel.handleAction(OnboardingActionLegal)
        viewModel.handleAction(OnboardingActionPrivacy)
        awaitUntil { effects.size == 2 }
        assertEquals(
            listOf(LoginEventMessage("https://app.example/terms-of-use"), LoginEventMessage("https://app.example/privacy-notice")),
            effects,
        )

        val terms = viewModel.legalRepository.getLegal(ConsentTopic.TERMS_AND_CONDITIONS)
        // Storing a copy with a new URL and version 2 lets the next tap show whether the link is
        // read now or was captured earlier.
        viewModel.legalRepository.acceptLegals(listOf(terms.copy(documentUrl = "https://app.example/terms-v2", version = 2)))
        effects.clear()
        viewModel.handleAction(OnboardingActionLegal)
        awaitUntil { effects.isNotEmpty() }
        // The tap shows the new URL, so the link is read from the repository on each tap.
        assertEquals(LoginEventMessage("https://app.example/terms-v2"), effects.single())
    }

    /** A failed sign-in shows the dialog; only its confirmation retries, other answers do nothing. */
    @Test
    fun failedSignInShowsTheDialogAndOnlyItsConfirmationRetries() {
        // Every call on this channel fails, so sign-in cannot succeed.
        val (viewModel, effects) = viewModel(deadChannel())
        viewModel.handleAction(PermissionToggleEvent(allowed = false))
        awaitUntil { effects.isNotEmpty() }
        assertTrue(effects.removeAt(0) is LoginEventFailed)
        assertEquals(OnboardingStateFailed, viewModel.state.value)
        // Nothing is persisted on failure: the flag stays false and no user id is stored.
        assertEquals(false, NavigationPrefs(app).getStartedScreenPassed)
        assertEquals(null, UserPrefs(app).getUserId2())

        // Two answers that must not retry: the right dialog id with a negative answer, and a
        // positive answer for another dialog id.
        viewModel.handleAction(OnboardingActionLoginFailure(DialogResult("OnboardingGetStartedLoginFailed", false, null)))
        viewModel.handleAction(OnboardingActionLoginFailure(DialogResult("OtherDialog", true, null)))
        // There is no effect to wait for, so the test waits 500 ms and then checks that the list
        // is still empty.
        idleFor(500)
        assertTrue(effects.isEmpty())

        // Only a positive answer for "OnboardingGetStartedLoginFailed" retries; the retry uses the
        // same dead channel, so it fails again.
        viewModel.handleAction(OnboardingActionLoginFailure(DialogResult("OnboardingGetStartedLoginFailed", true, null)))
        awaitUntil { effects.isNotEmpty() }
        assertTrue(effects.single() is LoginEventFailed)
    }

    /** Once a user id is stored, starting again needs no sign-in: it goes on even offline. */
    @Test
    fun aStoredUserIdIsReusedWithoutSigningInAgain() {
        val (first, firstEffects) = viewModel(backendChannel())
        first.handleAction(PermissionToggleEvent(allowed = true))
        awaitUntil { firstEffects.isNotEmpty() }
        // The id stored by the first sign-in over the live channel.
        val userId = UserPrefs(app).getUserId2()!!

        // A second view model on a dead channel still reads the same app prefs, so it sees the
        // stored id.
        val (again, effects) = viewModel(deadChannel())
        again.handleAction(PermissionToggleEvent(allowed = true))
        awaitUntil { effects.isNotEmpty() }
        assertEquals(LoginEventRetry, effects.single())
        // The stored id is unchanged, so the second view model kept it and did not sign in again.
        assertEquals(userId, UserPrefs(app).getUserId2())
    }

    /**
     * The values pager: Next walks every subpage of every page (the slider animates on a page's
     * second subpage), then leaves for choosing photos; Back leaves.
     */
    @Test
    fun pagingThroughThePagesLeavesForChoosingPhotos() {
        // The pager takes only analytics; its auth repository still needs a channel to be built.
        val viewModel = PagerViewModel(analytics(AuthRepository(ApplicationScope(dispatchers), AuthRemoteDataSource(backendChannel()), dispatchers, UserPrefs(app))))
        val effects = CopyOnWriteArrayList<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effects.collect { effects.add(it) } }
        val visited = mutableListOf<Triple<Int, Int, Boolean>>()
        repeat(5) {
            viewModel.onActionTriggered(ValuesAction.Next)
            with(viewModel.state.value) { visited += Triple(currentPageIndex, currentSubpageIndex, shouldAnimateSlider) }
        }
        // Each Next moves to the second subpage of a page, with the slider animating, or to the
        // first subpage of the next page. Three pages with two subpages each give these five
        // positions.
        assertEquals(
            listOf(Triple(0, 1, true), Triple(1, 0, false), Triple(1, 1, true), Triple(2, 0, false), Triple(2, 1, true)),
            visited,
        )
        idleFor(100)
        // No effect yet after five Nexts; the pager has not reached its end.
        assertTrue(effects.isEmpty())

        // The sixth Next, from the last subpage of the last page, leaves for choosing photos.
        viewModel.onActionTriggered(ValuesAction.Next)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(OnboardingContinuationEvent.ChoosePhotoContinuation, effects.removeAt(0))
        // Back also leaves, to the permission step.
        viewModel.onActionTriggered(ValuesAction.Back)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(OnboardingContinuationEvent.PermissionContinuation, effects.single())
    }

    /**
     * Builds its own ApplicationScope and prefs around the given auth, as the app's graph does.
     */
    private fun analytics(auth: AuthRepository): Analytics {
        val appScope = ApplicationScope(dispatchers)
        val appPrefs = AppPrefs(app)
        return Analytics(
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

    /**
     * Each call builds new auth, legal and analytics objects on the given channel; only the app's
     * prefs are shared between calls.
     */
    private fun viewModel(channel: ManagedChannel): Pair<OnboardingViewModel, MutableList<Any>> {
        val appScope = ApplicationScope(dispatchers)
        val auth = AuthRepository(appScope, AuthRemoteDataSource(channel), dispatchers, UserPrefs(app))
        val legalRepository = LegalRepository(
            app, auth, ConsentRemoteSource(channel), LegalPrefs(app, json), dispatchers, json, appScope,
            DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)),
        )
        val analytics = analytics(auth)
        val viewModel = OnboardingViewModel(
            legalRepository, NavigationPrefs(app), dispatchers, auth, LegalNotificationState(app, legalRepository), analytics,
        )
        val effects = CopyOnWriteArrayList<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effects.collect { effects.add(it) } }
        return viewModel to effects
    }

    /**
     * Integer.getInteger returns null when the port property is unset, so !! throws at once.
     */
    private fun backendChannel(): ManagedChannel =
        OkHttpChannelBuilder.forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
            .usePlaintext().build().also { channels += it }

    /** A channel to a loopback port nothing listens on: every call fails as offline. */
    private fun deadChannel(): ManagedChannel {
        // Binding port 0 picks a free port, and use closes the socket at once, so nothing listens
        // there when the channel connects.
        val port = ServerSocket(0).use { it.localPort }
        return OkHttpChannelBuilder.forAddress("127.0.0.1", port).usePlaintext().build().also { channels += it }
    }


}
