package onboarding.model

/** The state the onboarding pager starts in: the fixed page configuration, first page, first subpage. */
val initialOnboardingState: OnboardingValuesState
  get() = ButtonConfigs.config
