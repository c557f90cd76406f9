/*
 * Builds PaywallViewModel by hand from the app's real collaborators, all talking to ProfileGraph's
 * channel, and checks its state and effects. The fields create one SubscriptionRepository and one
 * PurchaseManager, shared by the view model and the assertions, so proStatus and purchasesState
 * reflect whatever the view model did. viewModel() stores the input params in ParamStore under a
 * fresh uuid, passes that uuid through SavedStateHandle and starts collecting effects before any
 * test sends an action. Each test waits for the two products or for effects, then checks that the
 * user did not become pro.
 */
package app.paywall

import veltenix.app.awaitUntil
import veltenix.app.idleFor
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.billing.PurchaseManager
import app.nav.ProfileGraph
import app.network.DefaultNetworkChecker
import app.params.ParamKey
import app.params.ParamStore
import app.paywall.contract.PaywallAction
import app.prefs.UserPrefs
import backend.BillingStandIn
import billing.BillingManager
import billing.BillingPrefs
import billing.subscription.SubscriptionRemoteSource
import billing.subscription.SubscriptionRepository
import billing.subscription.proStatus
import coroutines.ApplicationScope
import data.consent.ConsentRemoteSource
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import legal.LegalPrefs
import legal.LegalRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import paywall.PaywallConfig
import user.model.SubScreenSource
import veltenix.app.feature.paywall.paywall01.Paywall01InputParams

/** The paywall's view model as the app joins it: PurchaseManager over the billing stand-in, the backend stand-in's billing service. */
@RunWith(RobolectricTestRunner::class)
class PaywallViewModelTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own graph, channel and
     * app, closed in stop.
     */
    private val graph = ProfileGraph()
    private val channel = graph.channel
    private val app = graph.app
    private val dispatchers = graph.dispatchers
    /**
     * Shared by the repository and the manager so that their coroutines run in one application
     * scope.
     */
    private val scope = ApplicationScope(dispatchers)
    private val json = Json { ignoreUnknownKeys = true }
    private val billingPrefs = BillingPrefs(app, Json)
    private val repository = SubscriptionRepository(
        SubscriptionRemoteSource(DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)), channel),
        dispatchers, scope, billingPrefs, UserPrefs(app),
    )
    /**
     * The same repository backs the manager and the proStatus checks, so a registered purchase
     * would show up in both.
     */
    private val manager = PurchaseManager(repository, scope, dispatchers, BillingManager(app, scope), billingPrefs, UserPrefs(app))
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val payload = ParamKey("locked")
    /**
     * A copy-on-write list, because the collector appends from a coroutine while the test thread
     * reads it in awaitUntil and assertEquals.
     */
    private val effects = CopyOnWriteArrayList<Any>()
    /**
     * Declared last: its initializer uses manager, activity, payload and scope, and field
     * initializers run top to bottom.
     */
    private val viewModel = viewModel()

    @After
    fun stop() = graph.close()

    /** The products come with Play's prices; buying answers unpaid: the purchase stays in progress, no close, not pro. */
    @Test
    fun productsShowWithPricesAndAnUnpaidBuyLeavesTheUserNotPro() {
        // Products load asynchronously; the two ids listed in the config give two entries.
        awaitUntil { viewModel.state.value.productList.size == 2 }
        val state = viewModel.state.value
        assertEquals(listOf("pro_weekly_4.99" to "$4.99", "pro_yearly_29.99" to "$29.99"), state.productList.map { it.productId to it.price })
        assertEquals("pro_weekly_4.99", state.product!!.productId)

        // Selecting the second entry starts a purchase straight away, so purchaseInProgress is
        // already true on the next line.
        viewModel.handleEvent(PaywallAction.ProductSelect(activity, state.productList[1].copy(isSelected = true)))
        assertTrue(viewModel.state.value.purchaseInProgress)
        assertEquals("pro_yearly_29.99", viewModel.state.value.selectedItem()!!.productId)
        // Gives the unpaid answer time to arrive; afterwards there must be no Close effect, no
        // recorded purchase and no pro status.
        idleFor(1000)
        assertTrue(effects.isEmpty())
        assertTrue(manager.purchasesState.value.isEmpty())
        assertFalse(repository.proStatus().value)
    }

    /** A test's own paid answer: the purchase carries no Play signature, so the check refuses it and the gate stays shut. */
    @Test
    fun aPaidPurchaseWithoutAValidSignatureIsNotRegistered() {
        awaitUntil { viewModel.state.value.productList.size == 2 }
        // Called before PurchaseTap so the purchase that follows is the one answered as paid.
        BillingStandIn.payNextPurchase()
        viewModel.handleEvent(PaywallAction.PurchaseTap(activity))
        // Waits for the purchase answer and its signature check to finish before asserting that
        // nothing changed.
        idleFor(1500)
        assertTrue(effects.isEmpty())
        assertTrue(manager.purchasesState.value.isEmpty())
        assertFalse(repository.proStatus().value)
    }

    /** Close hands the caller's payload back and leaves the user not pro; the legal links carry their URLs. */
    @Test
    fun closeKeepsTheGateAndLegalLinksOpenTheirUrls() {
        // The three actions are sent in this order, and the effects list must match that order.
        viewModel.handleEvent(PaywallAction.CloseTap)
        viewModel.handleEvent(PaywallAction.TermsTap)
        viewModel.handleEvent(PaywallAction.PrivacyTap)
        // Effects arrive through the collector launched in viewModel(), so the test polls until
        // all three are in.
        awaitUntil { effects.size == 3 }
        assertEquals(
            listOf(
                PaywallEffect.Close(payload),
                PaywallEffect.OpenTerms("https://app.example/terms-of-use"),
                PaywallEffect.OpenPrivacyPolicy("https://app.example/privacy-notice"),
            ),
            effects,
        )
        assertFalse(repository.proStatus().value)
    }

    private fun viewModel(): PaywallViewModel {
        // Both repositories use the graph's channel, like the subscription source above.
        val auth = AuthRepository(scope, AuthRemoteDataSource(channel), dispatchers, UserPrefs(app))
        val legalRepository = LegalRepository(
            app, auth, ConsentRemoteSource(channel), LegalPrefs(app, json), dispatchers, json, scope,
            DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)),
        )
        // The opening screen saved the input params under the route's uuid.
        val uuid = UUID.randomUUID().toString()
        // Both product ids are listed, which is why the tests wait for exactly two products.
        val config = PaywallConfig(Uri.parse("https://app.example/paywall.mp4"), true, true, "pro_yearly_29.99", "pro_weekly_4.99", listOf("pro_weekly_4.99", "pro_yearly_29.99"))
        // Keyed by the same uuid passed to SavedStateHandle below; the payload stored here is what
        // Close carries back.
        ParamStore.params[ParamKey(uuid)] = Paywall01InputParams(SubScreenSource.LOCKED_CYTERIO_MAIN_SCREEN, config, payload)
        val viewModel = PaywallViewModel(app, legalRepository, manager, SavedStateHandle(mapOf("uuid" to uuid)), graph.analytics)
        // Unconfined starts the collection on the current thread at once, so no effect emitted
        // afterwards is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effects.collect { effects.add(it) } }
        return viewModel
    }


}
