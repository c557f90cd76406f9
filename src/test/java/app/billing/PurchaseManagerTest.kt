/*
 * Every field is built anew for each test, so the backend, channel, prefs and managers start
 * fresh, and stop shuts the channel and closes the backend after each. One test lists products
 * with their periods and prices and checks that a cancelled buy leaves no purchase and no pro
 * status; another checks that a paid purchase is neither kept, recorded as a processed token, nor
 * turned into pro status; the last round-trips a stored subscription status and then corrupts it.
 */
package app.billing

import android.app.Activity
import app.core.models.Pro
import app.core.models.Provider
import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import backend.BackendStandIn
import backend.BillingStandIn
import billing.BillingManager
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import billing.subscription.proStatus
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.google.common.util.concurrent.B
import coroutines.ApplicationScope
import dispatchers.AppDispatchers
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.goOnline

/**
 * PurchaseManager as the app's graph builds it (SubscriptionRepository over the backend's billing
 * service, BillingManager over Play), with the backend and billing stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseManagerTest {
    private val backend = BackendStandIn.start()
    private val channel: ManagedChannel = OkHttpChannelBuilder
        .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
        .usePlaintext()
        .build()
    /**
     * Field initializers run in order, so the application is put online before the network checker
     * and repositories below are built from it.
     */
    private val app = (RuntimeEnvironment.getApplication() as App).also { goOnline(it) }
    private val scope = ApplicationScope(AppDispatchers())
    private val billingPrefs = BillingPrefs(app, Json)
    private val repository = SubscriptionRepository(
        SubscriptionRemoteSource(DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)), channel),
        AppDispatchers(), scope, billingPrefs, UserPrefs(app),
    )
    private val billing = BillingManager(app, scope)
    private val manager = PurchaseManager(repository, scope, AppDispatchers(), billing, billingPrefs, UserPrefs(app))
    /**
     * A real Activity taken through its lifecycle by Robolectric, since launchBillingFlow is
     * called with an Activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() {
        channel.shutdownNow()
        backend.close()
    }

    @Test
    fun productsComeWithPricesAndAnUnpaidBuyLeavesTheUserNotPro(): Unit = runBlocking {
        // Three IDs in, three entries out in order: the unknown ID keeps its slot as null, so
        // take(2) gives the two known products.
        val items = manager.getProductItems(listOf("pro_weekly_4.99", "pro_yearly_29.99", "pro_unknown"))
        assertEquals(listOf("pro_weekly_4.99", "pro_yearly_29.99"), items.take(2).map { it!!.details.productId })
        assertEquals(listOf("P1W", "P1Y"), items.take(2).map { it!!.billingPeriod })
        // The yearly product must have one offer with one pricing phase; single() throws if more
        // come back.
        assertEquals("$29.99", items[1]!!.details.subscriptionOfferDetails!!.single().pricingPhases.pricingPhaseList.single().formattedPrice)
        assertNull(items[2])

        // Nothing is paid here: the flow reports USER_CANCELED, and after refreshPurchases the
        // purchase state is empty and proStatus is false.
        assertEquals(BillingResponseCode.USER_CANCELED, billing.launchBillingFlow(activity, items[0]!!.details, null).responseCode)
        manager.refreshPurchases()
        assertTrue(manager.purchasesState.value.isEmpty())
        assertFalse(repository.proStatus().value)
    }

    @Test
    fun aPaidPurchaseWithoutAValidSignatureIsNeitherAcknowledgedNorRegistered(): Unit = runBlocking {
        val details = manager.getProductItems(listOf("pro_monthly_9.99")).single()!!.details
        // Makes the next flow complete as paid (response OK); even so, no purchase is kept, no
        // token reaches processedTokens and the user is not pro.
        BillingStandIn.payNextPurchase()
        assertEquals(BillingResponseCode.OK, billing.launchBillingFlow(activity, details, null).responseCode)
        manager.refreshPurchases()
        assertTrue(manager.purchasesState.value.isEmpty())
        assertTrue(billingPrefs.processedTokens.isEmpty())
        assertFalse(repository.proStatus().value)
        assertEquals("P1M", details.B())
    }

    @Test
    fun theStoredStatusReadsBackAndAnUnreadableOneMeansNoSubscription() {
        val pro = Pro("pro_monthly_9.99", Provider.GOOGLE, 1_000L, 2_000L)
        billingPrefs.setSubscriptionStatus(pro)
        assertEquals(pro, billingPrefs.getSubscriptionStatus())
        // Writes a non-JSON string under subscription_status in the billing_prefs file and commits
        // it at once, so the next read parses bad data and must return something other than a Pro.
        app.getSharedPreferences("billing_prefs", 0).edit().putString("subscription_status", "not json").commit()
        assertFalse(billingPrefs.getSubscriptionStatus() is Pro)
    }
}
