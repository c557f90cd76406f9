/*
 * Produces a new MainActivityState whose update notification is set from an update source. A kind
 * of 0 treats the source as UpdateAvailableSource and builds or refreshes an UpdateDownloaded
 * notification. Any other kind treats it as DownloadProgressSource and builds or refreshes an
 * UpdateDownloading one. An existing notification of the matching type keeps its other fields.
 */
package app.nav2

import app.update.ui.MainActivityState
import appstatus.data.StateSourceBase
import appstatus.data.UpdateAvailableSource
import appstatus.data.DownloadProgressSource
import ui.update.UpdateDownloaded
import ui.update.UpdateDownloading
import text.TextResource
import veltenix.app.R

internal class StateReducer(
    private val update: StateSourceBase,
    private val kind: Int,
) : Function1<MainActivityState, MainActivityState> {

    override fun invoke(state: MainActivityState): MainActivityState {
        return when (kind) {
            0 -> {
                val downloaded = state.appUpdateNotificationState as? UpdateDownloaded
                // The cast throws ClassCastException if kind and the source type disagree, for
                // example kind 0 with a DownloadProgressSource.
                val completeUpdate = (update as UpdateAvailableSource).completeUpdate
                // When the notification is absent or of another type, a freshly shown notification
                // replaces it.
                if (downloaded == null) {
                    state.copy(
                        appUpdateNotificationState = UpdateDownloaded(
                            shouldShowNotification = true,
                            message =
                                TextResource(id = R.string.update_downloaded_notification_text),
                            actionButtonText =
                                TextResource(id = R.string.update_downloaded_notification_action),
                            completeUpdate = completeUpdate,
                        ),
                    )
                } else {
                    // Only completeUpdate is swapped, so shouldShowNotification and the texts keep
                    // their current values.
                    state.copy(
                        appUpdateNotificationState = downloaded.copy(completeUpdate = completeUpdate),
                    )
                }
            }

            else -> {
                val downloading = state.appUpdateNotificationState as? UpdateDownloading
                val percent = (update as DownloadProgressSource).percent
                // For example, an existing UpdateDownloading at 40 becomes 55 when percent is 55,
                // with other fields unchanged.
                state.copy(
                    appUpdateNotificationState = downloading?.copy(downloadingPercent = percent)
                        ?: UpdateDownloading(
                            shouldShowNotification = true,
                            message =
                                TextResource(id = R.string.update_downloading_notification_text),
                            downloadingPercent = percent,
                        ),
                )
            }
        }
    }
}
