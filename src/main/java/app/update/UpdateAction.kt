package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import kotlinx.coroutines.tasks.await

/** What the Play in-app update flow reports (RequestUpdateInfoAction). */
sealed interface UpdateAction

/** An update is available; [info] starts its flow. */
class UpdateAvailableAction(val info: AppUpdateInfo) : UpdateAction

/** No update is available. */
data object UpdateNoneAction : UpdateAction

/** A flexible update was downloaded; [completeUpdate] installs it and restarts the app. */
class UpdateDownloadedAction(private val updateManager: AppUpdateManager) : UpdateAction {
    suspend fun completeUpdate() {
        updateManager.completeUpdate().await()
    }
}

/** A flexible update is in progress (downloading, installing or failed): its [error] state. */
class UpdateFailedAction(val error: InstallState) : UpdateAction
