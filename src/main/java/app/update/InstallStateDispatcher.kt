/*
 * Forwards install state changes from the update manager into the producer channel as update
 * actions.
 */
package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateDispatcher(val scope: ProducerScope<UpdateAction>,
                             val updateManager: AppUpdateManager) : InstallStateUpdatedListener {
    // Install status 11 means the update has been downloaded.
    override fun onStateUpdate(installState: InstallState) {
        // Any status other than 11 is sent as a failed action; trySendBlocking blocks the
        // callback's thread until the channel accepts or closes.
        if (installState.installStatus() == 11) {
            scope.trySendBlocking(UpdateDownloadedAction(updateManager))
        } else {
            scope.trySendBlocking(UpdateFailedAction(installState))
        }
    }
}
