package app.onboarding

import app.onboarding.model.LoginEvent
import app.onboarding.model.LoginEventFailed
import app.onboarding.model.LoginEventNone
import app.onboarding.model.LoginEventPermissionRequest
import app.onboarding.model.LoginEventRetry
import app.onboarding.model.OnboardingState
import text.TextResource

/** The sign-in is running. */
object OnboardingStateLoading : OnboardingState(true)

/** Signed in, terms and privacy accepted. */
object OnboardingStateFinished : OnboardingState(false)

/** The sign-in failed; the screen can start it again. */
object OnboardingStateFailed : OnboardingState(false)

/** Back leaves the onboarding. */
val OnboardingEffectGoBack: LoginEvent get() = LoginEventNone

/** Opens the terms and conditions (their current link, read by LinkProvider). */
val OnboardingViewModel.OnboardingEffectOpenLegal: LoginEvent
  get() = LinkProvider(this, 1).invoke() as LoginEvent

/** Opens the privacy policy (its current link, read by LinkProvider). */
val OnboardingViewModel.OnboardingEffectOpenPrivacy: LoginEvent
  get() = LinkProvider(this, 2).invoke() as LoginEvent

/** Asks for the notifications permission before signing in. */
val OnboardingEffectNotificationsPermission: LoginEvent get() = LoginEventPermissionRequest

/** Signed in: go on to the onboarding values screen. */
val OnboardingEffectNavigateMain: LoginEvent get() = LoginEventRetry

/** The login-failed dialog: title, message, try again, cancel. */
val OnboardingEffectShowLoginFailed: LoginEvent
  get() = LoginEventFailed(
    TextResource(veltenix.app.R.string.login_failed_title),
    TextResource(veltenix.app.R.string.login_failed_message),
    TextResource(veltenix.app.R.string.dialog_try_again),
    TextResource(veltenix.app.R.string.dialog_cancel),
  )
