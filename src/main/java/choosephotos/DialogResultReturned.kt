/*
 * Action that hands a dialog's returned result back to this screen.
 */
package choosephotos

import app.dialog.DialogResult

data class DialogResultReturned(val dialogResult: DialogResult) : ChoosePhotosAction
