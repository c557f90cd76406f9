/*
 * On Android Q and later this waits for storage permission; on older versions it clears the error
 * flag and asks the view to start sharing directly.
 */
package app.cyterio

import android.os.Build
import platform.PhotoBiometrics

class CyterioCheckAction(private val viewModel: VeltenixViewModel) {

    suspend operator fun invoke() {
        if (PhotoBiometrics.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            viewModel.awaitStoragePermission()
        } else {
            viewModel.updateState { copy(phase = VeltenixPhase(showError = false)) }
            viewModel.emitEffect { ChoosePhotosEvent.OnShareEventClick }
        }
    }
}
