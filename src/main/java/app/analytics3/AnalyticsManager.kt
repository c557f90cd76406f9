/*
 * Sets up the AppsFlyer SDK on a background scope. For each user id from the auth repository, it
 * links that id to the SDK and builds a purchase client that observes Google Play transactions.
 * The init coroutine stores the client before it flips initialized, and getClient suspends on that
 * flag, so every user-id step runs after startup. Conversion results reach the two EventStreams
 * through ConversionListener, while purchases and user ids travel through buffered channels
 * exposed as flows. buildSubscriptionParams turns a SubscriptionAnalyticsInfo into the key-value
 * map used for subscription events.
 */
package app.analytics3

import app.auth.AuthRepository
import app.logging.Logger2
import app.ui.helpers.UiUtils
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import dispatchers.AppDispatchers
import dispatchers.DispatchersProvider
import utils.paramKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.time.TimeSource
import veltenix.app.App
import user.model.PlanType
import user.model.SubscriptionAnalyticsInfo
import user.model.SubscriptionProductType

class AnalyticsManager(
    val app: App,
    dispatchersProvider: DispatchersProvider,
    accountManager: AuthRepository,
) {
    /**
     * Only the init coroutine sets this; callers read it through getClient, so nothing touches it
     * before it is assigned.
     */
    private lateinit var client: AppsFlyerLib
    val initialized = MutableStateFlow(false)
    /**
     * Each user-id emission replaces this; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var afPurchaseClient: PurchaseClient

    var subscriptionParams: Map<String, String?> = emptyMap()
    var purchase: SubscriptionAnalyticsInfo? = null
    /** The paywall's subscription, as SubscriptionScreenTracker names [purchase]. */
    var subscriptionData: SubscriptionAnalyticsInfo?
        get() = purchase
        set(value) { purchase = value }
    /**
     * Passed to client.init as the conversion listener, and it receives this manager.
     */
    private val eventSource = ConversionListener(this)

    /** AppsFlyer's conversion data and conversion errors, as ConversionListener posts them. */
    val conversionData = EventStream<Map<String, Any?>>()
    val conversionDataErrors = EventStream<String>()
    val conversionErrors get() = conversionDataErrors

    /**
     * With BUFFERED capacity, senders run ahead of collection until the buffer fills and then
     * suspend; receiveAsFlow hands each purchase to only one collector.
     */
    private val purchaseChannel = Channel<SubscriptionAnalyticsInfo>(Channel.BUFFERED)
    val purchaseFlow = purchaseChannel.receiveAsFlow()

    // Held here: the user-id collection waits on a preference listener that SharedPreferences holds
    // only weakly, so a scope that nothing holds would be garbage-collected with it.
    private val scope: CoroutineScope

    /**
     * Same buffering and single-collector delivery as purchaseChannel.
     */
    private val userIdChannel = Channel<String>(Channel.BUFFERED)
    val userIdFlow = userIdChannel.receiveAsFlow()

    suspend fun getClient(): AppsFlyerLib {
        // Suspends until the init coroutine sets the flag; client is assigned just before that, so
        // it is ready when this returns.
        initialized.first { it }
        return client
    }

    suspend fun awaitClientAndRun(block: suspend AppsFlyerLib.() -> Unit) {
        getClient().block()
    }

    init {
        // The cast lets the next line read dispatcher; a provider of any other type makes
        // construction throw ClassCastException.
        dispatchersProvider as AppDispatchers
        // SupervisorJob keeps a failure in one launched coroutine from cancelling the other.
        scope = CoroutineScope(SupervisorJob() + dispatchersProvider.dispatcher)

        scope.launch {
            val duration = TimeSource.Monotonic.markNow()

            val client = AppsFlyerLib.getInstance()
            client.setDebugLog(false)
            client.init("YOUR_APPSFLYER_DEV_KEY", eventSource, app)
            client.setAppInviteOneLink("YOUR_ONELINK_ID")
            // The SDK holds its launch reporting until a customer id arrives, which happens
            // through setCustomerIdAndLogSession in the user-id pipeline below.
            client.waitForCustomerUserId(true)

            client.start(app)
            this@AnalyticsManager.client = client
            initialized.value = true
            val elapsed = duration.elapsedNow()
            Logger2.i("Initialization duration in background thread = $elapsed")
        }

        accountManager.userIdFlow
            .map { it }
            .map {
                // AppsFlyer takes the customer id as a String.
                it.toString()
            }
            .onEach {
                val duration = TimeSource.Monotonic.markNow()
                // Waits for initialization, so ids emitted early are handled only after the init
                // coroutine finishes.
                val client = getClient()

                client.setCustomerIdAndLogSession(it, app)
                val android = Store.GOOGLE
                val builder = PurchaseClient.Builder(app, android)

                val androidSettings = builder
                    .logSubscriptions(true)
                    .autoLogInApps(true)
                    .setSandbox(false)
                    .setInAppPurchaseEventDataSource(AnalyticsConfig(this, 0))
                    .setSubscriptionPurchaseEventDataSource(AnalyticsConfig(this, 1))
                    .build()
                afPurchaseClient = androidSettings

                afPurchaseClient.startObservingTransactions()
                val elapsed = duration.elapsedNow()
                Logger2.i("Sdk start duration in background thread = $elapsed")
            }
            .launchIn(scope)

    }

    /**
     * Returns an empty map for null info. Type and screen_type are always "pro" and "regular"; the
     * other values come from info, lowercased where they are enum names. For example, a null
     * duration gives a null value, and the map goes through UiUtils.filterNonNullValues.
     */
    fun buildSubscriptionParams(info: SubscriptionAnalyticsInfo?): Map<String, String?> {
        return info?.run {
            val combinedParams = mapOf(
                paramKey("sub", "id") to id,
                paramKey("sub", "duration") to duration?.name?.lowercase(),
                paramKey("sub", "price") to price?.toString(),
                paramKey("sub", "type") to SubscriptionProductType.PRO.name.lowercase(),
                paramKey("sub", "screen_source") to screenSource?.name?.lowercase(),
                paramKey("sub", "screen_type") to PlanType.REGULAR.name.lowercase()
            )
            UiUtils.filterNonNullValues(combinedParams)
        } ?: emptyMap()
    }
}
