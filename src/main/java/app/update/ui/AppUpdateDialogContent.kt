/*
 * Holds the localized title, message and both button labels for the app-update dialog.
 */
package app.update.ui

import text.TextResource

data class AppUpdateDialogContent(
    val title: TextResource,
    val message: TextResource,

    val confirmButtonText: TextResource,
    val cancelButtonText: TextResource,
)
