package app.paywall

import backend.BillingStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.openSettings
import veltenix.app.BackendWalk
import veltenix.app.ScreenDriver

/** The paywall in the running app, as settings opens it for a user who is not pro. */
@RunWith(RobolectricTestRunner::class)
class PaywallWalkTest : BackendWalk() {
    /** Settings' subscription item opens the paywall; it shows the products with their Play prices. */
    private fun openPaywall() = ScreenDriver().openSettings().apply { step("tap:Subscription") }

    private fun ScreenDriver.prices() = texts().filter { it.startsWith('$') }

    /** The stand-in answers the purchase unpaid: the paywall stays; closed with its own button, the gate stays shut. */
    @Test
    fun anUnpaidPurchaseLeavesTheUserNotPro() {
        val screen = openPaywall()
        assertTrue(screen.texts().toString(), screen.prices().isNotEmpty())
        screen.step("tap:" + screen.prices().first())
        assertTrue(screen.texts().toString(), "Terms of Use" in screen.texts())
        screen.step("tap:Cancel")
        assertTrue(screen.texts().toString(), "Subscription" in screen.texts())
    }

    /** A paid answer carries no valid signature: the app's check refuses it, so nothing is registered and the user stays not pro. */
    @Test
    fun aPaidPurchaseFailsTheSignatureCheck() {
        val screen = openPaywall()
        BillingStandIn.payNextPurchase()
        screen.step("tap:" + screen.prices().first())
        assertTrue(screen.texts().toString(), "Terms of Use" in screen.texts())
        screen.step("tap:Cancel")
        assertTrue(screen.texts().toString(), "Subscription" in screen.texts())
    }
}
