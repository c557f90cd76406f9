package app.nav

import profile.state.ShowDialog
import text.TextResource
import user.model.ErrorReason
import veltenix.app.R

/** The error dialog of profile creation; the reason rides along as the payload for "try again". */
fun ShowErrorDialog(errorReason: ErrorReason): ShowDialog = if (errorReason == ErrorReason.NO_CONNECTION) {
    ShowDialog(TextResource(R.string.no_connection_title), TextResource(R.string.no_connection_message), TextResource(R.string.dialog_try_again), errorReason)
} else {
    ShowDialog(TextResource(R.string.error_dialog_title), TextResource(R.string.error_dialog_message), TextResource(R.string.dialog_try_again), errorReason)
}
