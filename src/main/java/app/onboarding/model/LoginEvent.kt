package app.onboarding.model

import text.ProgressText
import text.TextResource

/** A one-off effect of the get-started screen, run by LoginEffectHandler. */
sealed interface LoginEvent

/** Leaves the onboarding: the activity finishes. */
object LoginEventNone : LoginEvent

/** Opens a legal document in the browser. */
data class LoginEventMessage(val url: String) : LoginEvent

/** Goes on to the onboarding values screen, taking the get-started screen off the back stack. */
object LoginEventRetry : LoginEvent

/** Asks for the notifications permission (or treats it as granted when there is nothing to launch). */
object LoginEventPermissionRequest : LoginEvent

/** Shows the login-failed dialog; its confirmation retries the sign-in. */
data class LoginEventFailed(
  val title: TextResource,
  val message: ProgressText?,
  val positiveText: ProgressText?,
  val negativeText: ProgressText?,
) : LoginEvent
