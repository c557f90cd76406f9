package app.navigation7

import app.dialog.DialogResult
import purchase.PaywallResult
import app.ui.settings.DialogResultReturned
import app.ui.settings.PaywallResultReturned

/**
 * Turns a dialog result into an action handled through the view model's handleEvent.
 */
internal fun SettingsViewModel.dialogResultCallback(): (DialogResult) -> Unit = { dialogResult ->
    handleEvent(DialogResultReturned(dialogResult))
}

internal fun SettingsViewModel.paywallResultCallback(): (PaywallResult) -> Unit = { paywallResult ->
    handleEvent(PaywallResultReturned(paywallResult))
}
