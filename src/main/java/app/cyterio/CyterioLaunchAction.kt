/*
 * Hides the badges, then on Android Q and later starts saving all results; on older versions it
 * asks the view to start sharing instead.
 */
package app.cyterio

import android.os.Build
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import platform.PhotoBiometrics

class CyterioLaunchAction(private val viewModel: VeltenixViewModel) {

    suspend operator fun invoke() {
        viewModel.updateState { copy(phase = VeltenixPhase(showBadges = false)) }
        if (PhotoBiometrics.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            // The save is launched in viewModelScope, so invoke returns without waiting and the
            // save keeps running if the caller's coroutine ends.
            viewModel.viewModelScope.launch {
                CyterioSaveAllEvent(viewModel).invoke()
            }
        } else {
            viewModel.emitEffect { ChoosePhotosEvent.OnShareEventClick }
        }
    }
}
