/*
 * Turns one app update check into a stream of update actions on the producer's channel, keeping an
 * install listener registered until the channel closes.
 */
package app.update

import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class RequestUpdateInfoAction(val updateManager: AppUpdateManager) {
    suspend operator fun invoke(scope: ProducerScope<UpdateAction>) {
        // Built once so the same object can be registered and later unregistered.
        val updateListener = TaskCallback(
                InstallStateDispatcher(scope, updateManager),
                { scope.channel.close() }
        )

        val task = updateManager.appUpdateInfo
        task.addOnSuccessListener { updateInfo ->
            when (updateInfo.updateAvailability()) {
                // A download that has already finished is reported at once; otherwise the listener
                // is registered before availability is sent, so later install states reach the
                // channel.
                UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                    if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        scope.trySendBlocking(UpdateDownloadedAction(updateManager))
                    } else {
                        updateManager.registerListener(updateListener)
                        scope.trySendBlocking(UpdateAvailableAction(updateInfo))
                    }
                else -> {
                    // With no update there is nothing more to send, so closing ends awaitClose.
                    scope.trySendBlocking(UpdateNoneAction)
                    scope.channel.close()
                }
            }
        }.addOnFailureListener { scope.close(it) }

        scope.awaitClose { updateManager.unregisterListener(updateListener) }
    }
}
