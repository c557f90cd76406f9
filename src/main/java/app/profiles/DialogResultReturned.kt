/*
 * An event that carries a dialog's result back to the profile screen.
 */
package app.profiles

import app.dialog.DialogResult

data class DialogResultReturned(val dialogResult: DialogResult) : HandwritingResultCallback
