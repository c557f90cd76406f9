/*
 * Event carrying the activity result delivered by the immediate in-app update flow.
 */
package app.update.ui

import androidx.activity.result.ActivityResult

data class InAppImmediateUpdateResultReceived(
    val activityResult: ActivityResult,
) : AppUpdateEvent
