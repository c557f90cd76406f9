package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Forwards each install state to [listener], then runs [onDone] once the install has ended
 * (installed, failed or cancelled).
 */
class TaskCallback(
    private val listener: InstallStateUpdatedListener,
    private val onDone: () -> Unit,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        listener.onStateUpdate(state)
        when (state.installStatus()) {
            InstallStatus.INSTALLED, InstallStatus.FAILED, InstallStatus.CANCELED -> onDone()
        }
    }
}
