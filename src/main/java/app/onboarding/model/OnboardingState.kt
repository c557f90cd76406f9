package app.onboarding.model

import mvi.AnalysisState

/** The get-started screen's state: whether the sign-in is running. */
open class OnboardingState(val isLoading: Boolean) : AnalysisState
