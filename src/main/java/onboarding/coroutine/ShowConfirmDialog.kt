/*
 * Shows a long snackbar with no dismiss action and waits for its result. A dismissal calls
 * onDiscard, and a tap on the action calls onCancel.
 */
package onboarding.coroutine

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import android.content.Context

suspend fun ShowConfirmDialog(
    contentCallback: SnackbarHostState,
    context: Context,
    onDiscard: () -> Unit,
    onCancel: () -> Unit
) {
  val title = context.getString(2131820796)
  val message = context.getString(2131820571)

  // The second string becomes the action label, not body text.
  val result = contentCallback.showSnackbar(title, message, false, SnackbarDuration.Long)

  when (result) {
    SnackbarResult.Dismissed -> onDiscard()
    SnackbarResult.ActionPerformed -> onCancel()
  }
}
