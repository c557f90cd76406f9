package profile.state

import app.dialog.DialogResult

/**
 * Wraps a DialogResult so it can be handled as a CreateProfileAction.
 */
data class DialogResultReceived(val dialogResult: DialogResult) : CreateProfileAction
