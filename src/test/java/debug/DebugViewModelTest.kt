/*
 * Builds DebugViewModel over a PurchaseManager wired like the app's, with the subscription source
 * talking to BackendStandIn over a plaintext channel. The backend and channel are created when the
 * test instance is, and both are closed after the test. The test checks the three sections shown
 * on start, then sends two inputs and checks the navigation effects a main-thread collector
 * gathered. It ends by expecting CrashApp to throw.
 */
package debug

import android.os.Looper
import app.billing.PurchaseManager
import app.debug.Effect
import app.debug.Source
import app.debug.model.AppInfoData
import app.debug.model.SectionData
import app.debug.model.SubscriptionData
import app.di.AppContextHolder
import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import backend.BackendStandIn
import billing.BillingManager
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import coroutines.ApplicationScope
import dispatchers.AppDispatchers
import io.grpc.okhttp.OkHttpChannelBuilder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import route.Direction
import veltenix.app.App

/** The debug menu's main screen, with PurchaseManager as the app's graph builds it (DI id 11). */
@RunWith(RobolectricTestRunner::class)
class DebugViewModelTest {
    /**
     * Starting the backend sets the veltenix.grpc host and port properties that the channel below
     * reads, so this field must come first.
     */
    private val backend = BackendStandIn.start()
    private val channel = OkHttpChannelBuilder
        .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
        .usePlaintext()
        .build()
    private val app = RuntimeEnvironment.getApplication() as App

    @After
    fun stop() {
        channel.shutdownNow()
        backend.close()
    }

    @Test
    fun theSectionsShowAndTheActionsOpenTheirScreens() {
        val scope = ApplicationScope(AppDispatchers())
        val billingPrefs = BillingPrefs(app, Json)
        val repository = SubscriptionRepository(
            SubscriptionRemoteSource(DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)), channel),
            AppDispatchers(), scope, billingPrefs, UserPrefs(app),
        )
        val purchases = PurchaseManager(repository, scope, AppDispatchers(), BillingManager(app, scope), billingPrefs, UserPrefs(app))
        val viewModel = DebugViewModel(purchases, AppContextHolder(app))
        val effects = mutableListOf<Effect>()
        // The collector starts before any input and runs on Main.immediate. Effects emitted on the
        // main looper are therefore recorded in the order they were sent.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.effects.collect { effects += it } }

        // The expected app-info section is built from the installed package, with an empty name
        // when versionName is null.
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        assertEquals(
            listOf(
                SectionData.AppInfoSection(AppInfoData(info.versionName ?: "", info.longVersionCode)),
                SectionData.RemoteConfigSection,
                SectionData.Subscription(SubscriptionData.NoSubscriptions),
            ),
            viewModel.flow.value.sections,
        )

        viewModel.input(Source.OpenRemoteConfig)
        viewModel.input(Source.OpenRenewableSubscription("pro_weekly_4.99"))
        // Idling the main looper lets the collector receive both effects before the assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(
            listOf(Effect.Navigate(Direction("debug_menu_config_screen")), Effect.OpenGPlayScreen("pro_weekly_4.99")),
            effects,
        )
        // CrashApp throws a RuntimeException straight out of input.
        assertThrows(RuntimeException::class.java) { viewModel.input(Source.CrashApp) }
    }
}
