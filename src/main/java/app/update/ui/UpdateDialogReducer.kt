package app.update.ui

import text.TextResource
import veltenix.app.R

/**
 * The main activity's state with the update dialog shown (app.nav.NavigationConfigurator's mode
 * 20, for StateChangeHandler while that file is out of the build: its other modes need the
 * paywall's StartDestination). Only mode 20 is asked for.
 */
class UpdateDialogReducer(private val mode: Int) : (MainActivityState) -> MainActivityState {
    override fun invoke(state: MainActivityState): MainActivityState = when (mode) {
        20 -> state.copy(
            appUpdateDialogContent = AppUpdateDialogContent(
                TextResource(R.string.update_dialog_title),
                TextResource(R.string.update_dialog_message),
                TextResource(R.string.update_dialog_confirm),
                TextResource(R.string.update_dialog_cancel),
            )
        )
        else -> throw IllegalArgumentException("No state for mode $mode")
    }
}
