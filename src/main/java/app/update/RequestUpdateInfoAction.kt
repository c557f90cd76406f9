package app.update

import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateManager as d_2
import kotlinx.coroutines.channels.ProducerScope as w_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class RequestUpdateInfoAction(val updateManager: d_2) {
    suspend operator fun invoke(scope: w_2<UpdateAction>) {
        val updateListener = TaskCallback(
                InstallStateDispatcher(scope, updateManager),
                { scope.channel.close() }
        )

        val task = updateManager.appUpdateInfo
        task.addOnSuccessListener { updateInfo ->
            when (updateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                    if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        scope.trySendBlocking(UpdateDownloadedAction(updateManager))
                    } else {
                        updateManager.registerListener(updateListener)
                        scope.trySendBlocking(UpdateAvailableAction(updateInfo))
                    }
                else -> {
                    scope.trySendBlocking(UpdateNoneAction)
                    scope.channel.close()
                }
            }
        }.addOnFailureListener { scope.close(it) }

        scope.awaitClose { updateManager.unregisterListener(updateListener) }
    }
}
