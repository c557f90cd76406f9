package app.snackbar

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import text.ProgressText

/**
 * Shows the app's snackbars on [hostState], resolving the texts with [context]. The icon goes
 * with the visuals, so the snackbar host can draw it beside the message.
 */
class SnackbarManager(
    private val context: Context,
    val hostState: SnackbarHostState,
) {
    /** What one snackbar shows: the message, an optional action label and a drawable icon. */
    data class IconSnackbarVisuals(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        @DrawableRes val iconRes: Int,
    ) : SnackbarVisuals {
        override val withDismissAction: Boolean get() = false
    }

    /**
     * Suspends until the snackbar is dismissed or its action is tapped; [onAction] runs only when
     * the action is tapped.
     */
    suspend fun showSnackbar(
        text: ProgressText,
        @DrawableRes iconRes: Int,
        actionLabel: ProgressText?,
        duration: SnackbarDuration,
        onAction: (() -> Unit)?,
    ) {
        val visuals = IconSnackbarVisuals(
            message = text.resolve(context),
            actionLabel = actionLabel?.resolve(context),
            duration = duration,
            iconRes = iconRes,
        )
        if (hostState.showSnackbar(visuals) == SnackbarResult.ActionPerformed) onAction?.invoke()
    }
}
