package profile.state

import app.dialog.DialogResult

/**
 * Wraps a DialogResult so it can be handled as a VeltenixHost.
 */
data class DialogResultReceived(val dialogResult: DialogResult) : VeltenixHost
