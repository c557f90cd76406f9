package app.navigation7

import app.ui.settings.ShowDialog
import text.TextResource

/**
 * Asks to confirm erasing personal data (erase_data_title, erase_data_message, erase_data_confirm,
 * dialog_cancel). The answer comes back as DialogResultReturned with id "SettingsErasingData".
 */
internal val EraseDataConfirmDialog = ShowDialog(
    dialogId = "SettingsErasingData",
    title = TextResource(2131821034),
    message = TextResource(2131821032),
    confirmButtonText = TextResource(2131821033),
    cancelButtonText = TextResource(2131820705),
    confirmButtonColor = null,
    cancelButtonColor = null,
)

/**
 * Tells that erasing personal data failed (error_dialog_title, error_dialog_message, dialog_ok).
 * Closing it comes back with id "SettingsErasingDataError".
 */
internal val ShowErasingDataErrorDialog = ShowDialog(
    dialogId = "SettingsErasingDataError",
    title = TextResource(2131820671),
    message = TextResource(2131820670),
    confirmButtonText = TextResource(2131820709),
    cancelButtonText = null,
    confirmButtonColor = null,
    cancelButtonColor = null,
)
