package app.paywall

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dialog.DialogResult
import app.dispatch.DialogFlow
import app.navigation.bindings.ResultDialogRouter
import app.navigation.core.DialogDestination
import app.navigation2.NavResult
import app.navigation2.NavResultListener
import app.navigation2.NavResultRequest
import app.navigation2.NavResultSuccess
import app.navigation5.Paywall01Screen
import app.params.ParamKey
import app.params.ParamStore
import app.paywall.contract.PaywallAction
import backend.BackendStandIn
import navigation.DependencyScope
import navigation.DirectionNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import paywall.PaywallConfig
import purchase.PaywallResult
import purchase.PurchaseCancelled
import scope.ScreenScope
import user.model.SubScreenSource
import veltenix.app.awaitUntil
import veltenix.app.idleFor
import veltenix.app.ui.MainActivity

/** The paywall screen as a gated screen opens it, with the binder the paywall route registers. */
@RunWith(RobolectricTestRunner::class)
class PaywallScreenTest {
    /** Closing without a purchase goes back to the opener with a cancelled result carrying its payload. */
    @Test
    fun closeHandsTheOpenerACancelledResult() = BackendStandIn.start().use {
        // The activity is fully set up first; setContent then replaces its content with the test's
        // own navigation graph.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // lateinit because it is only assigned during composition; reading it before the first
        // idle would throw.
        lateinit var navController: NavHostController
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, "opener") {
                composable("opener") {}
                // Declared with the route's argument list so that the navigation DialogFlow
                // performs resolves to this entry.
                composable(Paywall01Screen.route, Paywall01Screen.arguments) { entry ->
                    val router = ResultDialogRouter(
                        DirectionNavigator(navController),
                        NavResultRequest(navController, entry, PaywallResult::class.java),
                        NavResultListener(entry, DialogDestination::class.java, DialogResult::class.java),
                    )
                    // An inline ScreenScope supplies the paywall's destination, its entry and
                    // controller, and a dependency scope holding the router, so Content can look
                    // up ResultDialogRouter from it.
                    val screenScope = object : ScreenScope<Any?> {
                        override val destination = Paywall01Screen
                        override val navBackStackEntry = entry
                        override val navController = navController
                        @androidx.compose.runtime.Composable
                        override fun buildDependencies() = DependencyScope(this).apply { registerDependency(ResultDialogRouter::class, router) }
                    }
                    // Content is declared for ScreenScope<ParamKey>; the unchecked cast only
                    // reinterprets the type parameter.
                    @Suppress("UNCHECKED_CAST")
                    with(Paywall01Screen) { (screenScope as ScreenScope<ParamKey>).Content() }
                }
            }
        }
        // Lets the composition run so navController is assigned and the start destination is on
        // the back stack.
        idleFor(100)
        // The app's start gives the store its preferences; here the test does.
        ParamStore.sharedPreferences = activity.getSharedPreferences("params", 0)
        // Kept for an identity check after closing: the flow must pop back to this very entry, not
        // to a new copy of the opener.
        val opener = navController.currentBackStackEntry!!
        val config = PaywallConfig(Uri.parse("https://app.example/paywall.mp4"), true, true, "pro_yearly_29.99", "pro_weekly_4.99", listOf("pro_weekly_4.99"))
        // ParamKey("locked") is the payload the paywall must return on close; the final assertion
        // expects it wrapped in PurchaseCancelled.
        DialogFlow(DirectionNavigator(navController), emptyList()).openPaywall(SubScreenSource.LOCKED_CYTERIO_MAIN_SCREEN, config, ParamKey("locked"))
        idleFor(300)
        val paywall = navController.currentBackStackEntry!!
        assertEquals(Paywall01Screen.route, paywall.destination.route)

        // The view model is obtained from the paywall entry's own store through Hilt's factory,
        // and CloseTap is sent to it directly instead of tapping a button.
        ViewModelProvider(paywall, HiltViewModelFactory(activity, paywall))[PaywallViewModel::class.java].handleEvent(PaywallAction.CloseTap)
        awaitUntil { navController.currentBackStackEntry === opener }
        var result: NavResult? = null
        // Read from the opener's entry, keyed by the paywall screen class and PaywallResult; if
        // nothing was delivered, result stays null and the assertion fails.
        NavResultListener(opener, Paywall01Screen::class.java, PaywallResult::class.java).handleResult { result = it }
        assertEquals(NavResultSuccess(PurchaseCancelled(ParamKey("locked"))), result)
    }
}
