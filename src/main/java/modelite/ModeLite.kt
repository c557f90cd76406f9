/*
 * Defines the lite-mode navigation graph as one shared instance: a fixed route, the onboarding
 * screen as its start, and six destinations keyed by route, including the biometric consent
 * screen.
 */
package modelite

import app.navigation3.DefaultFlag
import app.onboarding.OnboardingScreen
import app.navigation.biometric.BiometricConsentDestination
import app.onboarding.destinations.ChoosePhotosDestination
import app.onboarding.destinations.CreateProfileDestination
import app.onboarding.destinations.CreateProfileStartDestination
import app.onboarding.destinations.GenderDestination
import route.Route

/** The flow after the get-started screen, until the first profile is created: values, photos, gender, profile. */
class ModeLite private constructor() : DefaultFlag {
    override val route: String = "mode_lite"

    override val startDestination: Route get() = OnboardingScreen

    /**
     * This is rebuilt on every read. Routes must differ, because associateBy keeps only the last
     * destination for a repeated key and the earlier one would not be reachable.
     */
    override val destinations: Map<String, Route> get() = listOf<Route>(
        OnboardingScreen, ChoosePhotosDestination, BiometricConsentDestination, GenderDestination,
        CreateProfileDestination, CreateProfileStartDestination,
    ).associateBy { it.route }

    companion object {
        @JvmField
        val instance = ModeLite()
    }
}
