/*
 * Connects the app's BillingManager to the Play billing client Robolectric provides, then queries
 * subscriptions and launches purchase flows on a plain set-up Activity. connect is called before
 * every query. The first test shows the ids that come back, their prices and periods, and a buy
 * that ends USER_CANCELED with nothing in purchaseEvents. The second calls
 * BillingStandIn.payNextPurchase first, so the flow answers OK and one purchase is replayed, yet
 * isSignatureValid rejects it.
 */
package billing

import android.app.Activity
import backend.BillingStandIn
import com.android.billingclient.api.BillingClient.BillingResponseCode
import coroutines.ApplicationScope
import dispatchers.AppDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App

/** The app's BillingManager against the billing stand-in that Robolectric hands out for Play. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val manager = BillingManager(app, ApplicationScope(AppDispatchers()))
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun subscriptionsAreListedWithTheirPricesAndABuyIsAnsweredUnpaid(): Unit = runBlocking {
        manager.connect()
        // "unknown" is dropped from the answer, and the other two keep the order they were asked
        // in.
        val result = manager.queryProductDetails("subs", listOf("pro_weekly_4.99", "pro_yearly_29.99", "unknown"))
        assertEquals(BillingResponseCode.OK, result.billingResult.responseCode)
        val details = result.productDetailsList!!
        assertEquals(listOf("pro_weekly_4.99", "pro_yearly_29.99"), details.map { it.productId })
        // Each product must have exactly one offer with exactly one pricing phase, or single()
        // throws.
        assertEquals(listOf("$4.99", "$29.99"), details.map { it.subscriptionOfferDetails!!.single().pricingPhases.pricingPhaseList.single().formattedPrice })
        assertEquals(listOf("P1W", "P1Y"), details.map { it.subscriptionOfferDetails!!.single().pricingPhases.pricingPhaseList.single().billingPeriod })

        val bought = manager.launchBillingFlow(activity, details.first(), null)
        assertEquals(BillingResponseCode.USER_CANCELED, bought.responseCode)
        assertTrue(manager.purchaseEvents.replayCache.isEmpty())
    }

    @Test
    fun aPurchaseMadePaidByTheTestStillFailsTheSignatureCheck(): Unit = runBlocking {
        manager.connect()
        val details = manager.queryProductDetails("subs", listOf("pro_monthly_9.99")).productDetailsList!!.single()
        // This must come before launchBillingFlow to make that purchase come back paid.
        BillingStandIn.payNextPurchase()
        assertEquals(BillingResponseCode.OK, manager.launchBillingFlow(activity, details, null).responseCode)
        // The replay cache holds one emission that contains one purchase.
        val purchase = manager.purchaseEvents.replayCache.single().single()
        assertEquals(listOf("pro_monthly_9.99"), purchase.products)
        assertFalse(manager.isSignatureValid(purchase))
    }
}
