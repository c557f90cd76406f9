/*
 * Wraps one DialogResult so it can travel as a DialogEvent.
 */
package app.veltenix.state

import app.dialog.DialogResult

data class DialogResultReceived(val dialogResult: DialogResult) : DialogEvent
