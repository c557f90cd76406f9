/*
 * Turns MainActivityState into at most three update overlays: a dialog, a bar for a downloaded
 * update and a bar for one still downloading. None of the buttons acts by itself. Each one wraps
 * sink and an index in EventDispatchFunction and invokes it, so the view model decides what
 * happens.
 */
package app.update.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nav2.ActionSink
import app.nav2.EventDispatchFunction
import ui.update.UpdateDownloaded
import ui.update.UpdateDownloading

/**
 * The main activity's update dialog and notification (at the bottom, over the screens), as [state] holds them; their buttons send
 * the update actions to [sink] (EventDispatchFunction: 1 cancel, 2 confirm, 3 install).
 */
@Composable
fun AppUpdateDialogs(state: MainActivityState, sink: ActionSink) {
    // The dialog is shown only while its content is non-null. Dismissing it outside the buttons
    // sends 1, the same index as cancel.
    state.appUpdateDialogContent?.let { content ->
        AlertDialog(
            onDismissRequest = { EventDispatchFunction(sink, 1).invoke() },
            title = { Text(content.title.resolve()) },
            text = { Text(content.message.resolve()) },
            confirmButton = { TextButton(onClick = { EventDispatchFunction(sink, 2).invoke() }) { Text(content.confirmButtonText.resolve()) } },
            dismissButton = { TextButton(onClick = { EventDispatchFunction(sink, 1).invoke() }) { Text(content.cancelButtonText.resolve()) } },
        )
    }
    // Copying the state into a local val lets the is-checks below smart-cast it.
    val notification = state.appUpdateNotificationState
    // The downloaded bar's button sends 3, the install action.
    if (notification is UpdateDownloaded && notification.shouldShowNotification) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Surface {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(notification.message.resolve())
                    TextButton(onClick = { EventDispatchFunction(sink, 3).invoke() }) { Text(notification.actionButtonText.resolve()) }
                }
            }
        }
    }
    // The percent is shown through toInt(), so any fraction is dropped: 42.7 shows as "42%". This
    // bar has no button.
    if (notification is UpdateDownloading && notification.shouldShowNotification) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Surface { Text("${notification.message.resolve()} ${notification.downloadingPercent.toInt()}%", Modifier.padding(16.dp)) }
        }
    }
}
