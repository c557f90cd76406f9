package app.ui.pager

/** Where the onboarding pager leaves to; PagerNavigator carries it out. */
sealed interface OnboardingContinuationEvent {
  /** The pages are done: go on to choosing photos. */
  object ChoosePhotoContinuation : OnboardingContinuationEvent

  /** Back: leave the onboarding pager. */
  object PermissionContinuation : OnboardingContinuationEvent
}
