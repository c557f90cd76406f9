package contract

import app.dialog.DialogResult
import mvi.UiAction
import purchase.PaywallResult

/** What the user did on the analyze-photo screen. */
sealed interface AnalyzePhotoAction : UiAction

/** The screen was closed. */
data object Dismiss : AnalyzePhotoAction

/** The screen's error or no-face dialog answered. */
data class DialogResultAction(val result: DialogResult) : AnalyzePhotoAction

/** The paywall opened for a single face answered. */
data class PaywallResultAction(val result: PaywallResult) : AnalyzePhotoAction
