package app.cyterio

import androidx.compose.runtime.Composable
import app.dialog.DialogResult
import app.ui.dialog.VeltenixDialog

/**
 * Dialog slot that hands each dialog result straight to VeltenixDialog.
 */
internal val VELTENIX_CONTENT: @Composable (DialogResult) -> Unit =
    { result ->
        VeltenixDialog(result)
    }
