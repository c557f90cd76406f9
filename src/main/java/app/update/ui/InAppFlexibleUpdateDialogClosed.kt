/*
 * Event carrying the activity result returned when the flexible in-app update dialog closes.
 */
package app.update.ui

import androidx.activity.result.ActivityResult

data class InAppFlexibleUpdateDialogClosed(
    val activityResult: ActivityResult,
) : AppUpdateEvent
