package modelite

import app.navigation3.DefaultFlag
import app.onboarding.OnboardingScreen
import route.Route

/** The flow after the get-started screen, until the first profile is created. */
class ModeLite private constructor() : DefaultFlag {
    override val route: String = "mode_lite"

    override val startDestination: Route get() = OnboardingScreen

    override val destinations: Map<String, Route> get() = listOf<Route>(OnboardingScreen).associateBy { it.route }

    companion object {
        @JvmField
        val instance = ModeLite()
    }
}
