/*
 * Result item wrapping a DialogResult delivered to the settings screen.
 */
package app.ui.settings

import app.dialog.DialogResult

data class DialogResultReturned(
    val dialogResult: DialogResult
) : ResultItem
