package app.update.ui

import text.TextResource
import veltenix.app.R

/**
 * The main activity's state reducers of app.nav.NavigationConfigurator (out of the build: its other
 * modes need the paywall's StartDestination): 20 shows the update dialog, 21 and 22 hide it, 23
 * hides the update notification.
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
        21, 22 -> state.copy(appUpdateDialogContent = null)
        23 -> state.copy(appUpdateNotificationState = state.appUpdateNotificationState?.withoutNotification())
        else -> throw IllegalArgumentException("No state for mode $mode")
    }
}
