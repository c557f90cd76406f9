/*
 * Turns one login event into a single side effect. Depending on the event, it finishes the
 * activity, opens a link, restarts onboarding, launches the permission request or shows the
 * login-failed dialog. The permission and dialog branches feed back into OnboardingViewModel,
 * either through handleAction directly or through the dialog id that the view model matches when
 * the result comes back.
 */
package app.onboarding

import android.content.Context
import app.core.ActionCallback
import app.navigation.bindings.NavigatorDialogRouter
import app.onboarding.model.LoginEvent
import app.onboarding.model.LoginEventFailed
import app.onboarding.model.LoginEventMessage
import app.onboarding.model.LoginEventNone
import app.onboarding.model.LoginEventPermissionRequest
import app.onboarding.model.LoginEventRetry
import app.onboarding.model.OnboardingRoute
import app.onboarding.model.PermissionToggleEvent
import app.util.openLink

class LoginEffectHandler(
  private val action: LoginEvent,
  private val effectSink: ListItemStyle,
  private val context: Context,
  private val activityResultData: ActionCallback?,
  private val viewModel: OnboardingViewModel,
) {

  suspend operator fun invoke() {
    when (action) {
      // effectSink must be a NavigatorDialogRouter here and in the retry branch, or the cast
      // throws ClassCastException.
      LoginEventNone -> (effectSink as NavigatorDialogRouter).activityNavigator.finish()
      is LoginEventMessage -> context.openLink(action.url)
      LoginEventRetry ->
        (effectSink as NavigatorDialogRouter).navigator.navigate(
          OnboardingRoute,
          {
            // Popping up to and including OnBoardingScreen removes it from the back stack, so
            // going back from the restarted route skips it.
            popUpTo(OnBoardingScreen) {
              inclusive = true
            }
          }
        )
      LoginEventPermissionRequest -> {
        // With no launcher data, the permission is treated as granted and handed straight to the
        // view model.
        if (activityResultData == null) {
          viewModel.handleAction(PermissionToggleEvent(allowed = true))
        } else {
          activityResultData.run {
            launcher?.launch(input)
              ?: error("ActivityResultLauncher cannot be null")
          }
        }
      }
      is LoginEventFailed -> {
        // This id must equal the one OnboardingViewModel checks, so that a confirmed press retries
        // accepting terms and privacy.
        effectSink.sendEvent(
          id = "OnboardingGetStartedLoginFailed",
          title = action.title,
          msg = action.message,
          positiveBtnText = action.positiveText,
          negativeBtnText = action.negativeText,
        )
      }
    }
  }
}
