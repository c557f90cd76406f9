package app.onboarding.model

import route.Direction

/** The onboarding values screen, shown once the user has signed in on the get-started screen. */
object OnboardingRoute : Direction {
  override val route: String = "onboarding_values_screen"
}
