package app.onboarding.model

import app.dialog.DialogResult
import mvi.UiAction

/** What the user does on the get-started screen, handed to OnboardingViewModel.handleAction. */
sealed interface OnboardingAction : UiAction

/** Back was pressed: the screen leaves the onboarding. */
object OnboardingActionBack : OnboardingAction

/** The terms and conditions link was tapped. */
object OnboardingActionLegal : OnboardingAction

/** The privacy policy link was tapped. */
object OnboardingActionPrivacy : OnboardingAction

/** The start button was tapped: accept terms and privacy and sign in (after the permission prompt). */
object OnboardingActionStart : OnboardingAction

/** A dialog shown by the screen answered; the login-failed dialog's confirmation retries. */
data class OnboardingActionLoginFailure(val result: DialogResult) : OnboardingAction

/** The notifications permission prompt answered. */
data class PermissionToggleEvent(val allowed: Boolean) : OnboardingAction
