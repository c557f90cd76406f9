package app.ui.pager

/** A tap on the onboarding pager's foreground. */
sealed interface OnboardingLayoutAction {
  object OnCloseClicked : OnboardingLayoutAction

  object OnPrimaryClicked : OnboardingLayoutAction

  object OnSecondaryClicked : OnboardingLayoutAction
}
