package modeoff

import app.navigation3.DefaultFlag
import app.onboarding.OnBoardingScreen
import route.Route

/** The flow of a first launch, before the get-started screen is passed. */
class ModeOff private constructor() : DefaultFlag {
    override val route: String = "mode_off"

    override val startDestination: Route get() = OnBoardingScreen

    override val destinations: Map<String, Route> get() = listOf<Route>(OnBoardingScreen).associateBy { it.route }

    companion object {
        @JvmField
        val instance = ModeOff()
    }
}
