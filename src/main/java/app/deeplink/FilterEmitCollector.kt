package app.deeplink

import app.action.DeepLinkAction
import app.dispatch.getCurrentDestination
import app.navigation.broken.BrokenAppScreen
import app.onboarding.OnboardingScreen
import app.onboarding.OnBoardingScreen
import app.navigation5.Paywall01Screen
import app.screens2.GeoBlockedScreen
import app.screens2.HardUpdateScreen
import app.screens2.LegalUpdatesScreen
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavBackStackEntry

/*
 * Kind 0 passes a back stack entry on when its destination may receive the action;
 * any other kind emits the action itself instead of the value.
 */
class FilterEmitCollector(
    val upstream: FlowCollector<Any?>,
    private val filter: DeepLinkAction,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val backStackEntry = value as NavBackStackEntry
                // False for these four destinations (the app status screens), whose entries are
                // dropped.
                val destinationUnderDeeplinks = getCurrentDestination(backStackEntry).javaClass !in arrayOf<Class<*>>(
                    LegalUpdatesScreen::class.java,
                    HardUpdateScreen::class.java,
                    GeoBlockedScreen::class.java,
                    BrokenAppScreen::class.java,
                )
                // javaClass matches the exact class only, not subclasses of DeepLinkAction.
                val wrongDestination = filter.javaClass in arrayOf(DeepLinkAction::class.java) &&
                    getCurrentDestination(backStackEntry).javaClass in arrayOf<Class<*>>(
                        OnBoardingScreen::class.java,
                        OnboardingScreen::class.java,
                        Paywall01Screen::class.java,
                    )
                if (destinationUnderDeeplinks && !wrongDestination) {
                    upstream.emit(value)
                }
            }
            else -> {
                // The value is not passed on; its arrival only signals that an allowed entry
                // exists, and the action is emitted instead.
                upstream.emit(filter)
            }
        }
    }
}
