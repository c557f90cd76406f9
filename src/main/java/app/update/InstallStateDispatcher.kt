package app.update

import app.ui.helpers2.ComposeHelpers
import com.google.android.play.core.install.zza
import I6.d_2
import j9.w_2
import K6.a_2

class InstallStateDispatcher(val scope: w_2,
                             val updateManager: d_2) : a_2 {
    // Install status 11 means the update has been downloaded.
    override fun a(installState: zza) {
        if (installState.a == 11) {
            ComposeHelpers.checkResponseType(scope, UpdateDownloadedAction(updateManager))
        } else {
            ComposeHelpers.checkResponseType(scope, UpdateFailedAction(installState))
        }
    }
}
