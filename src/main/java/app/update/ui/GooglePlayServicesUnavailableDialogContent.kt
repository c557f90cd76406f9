/*
 * Holds the title, message and single confirm label for the Play services unavailable dialog.
 */
package app.update.ui

import text.TextResource

data class GooglePlayServicesUnavailableDialogContent(
    val title: TextResource,
    val message: TextResource,
    val confirmButtonText: TextResource,
)
