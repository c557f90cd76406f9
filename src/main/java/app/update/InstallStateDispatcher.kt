package app.update

import com.google.android.play.core.install.InstallState as zza
import com.google.android.play.core.appupdate.AppUpdateManager as d_2
import kotlinx.coroutines.channels.ProducerScope as w_2
import kotlinx.coroutines.channels.trySendBlocking
import com.google.android.play.core.install.InstallStateUpdatedListener as a_2

class InstallStateDispatcher(val scope: w_2<UpdateAction>,
                             val updateManager: d_2) : a_2 {
    // Install status 11 means the update has been downloaded.
    override fun onStateUpdate(installState: zza) {
        if (installState.installStatus() == 11) {
            scope.trySendBlocking(UpdateDownloadedAction(updateManager))
        } else {
            scope.trySendBlocking(UpdateFailedAction(installState))
        }
    }
}
