package onboarding.model

import mvi.UiAction

/** What the user does on the onboarding pager, handed to app.ui.pager.OnboardingViewModel. */
sealed interface OnboardingAction : UiAction {
  /** Back was pressed. */
  object Back : OnboardingAction

  /** The close button was tapped. */
  object Close : OnboardingAction

  /** The primary button moved on: the next subpage, the next page, or out after the last one. */
  object Next : OnboardingAction

  /** The subpage's allow (or the secondary) button was tapped. */
  object Done : OnboardingAction
}
