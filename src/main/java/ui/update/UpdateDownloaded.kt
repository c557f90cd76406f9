package ui.update

import text.ProgressText

/**
 * Update state once the download has finished; [completeUpdate] applies the update.
 */
internal data class UpdateDownloaded(
    val shouldShowNotification: Boolean,
    val message: ProgressText,
    val actionButtonText: ProgressText,
    val completeUpdate: suspend () -> Unit,
) : UpdateState {

    /**
     * Only the notification flag changes; the message, button text and completeUpdate are kept as
     * they were.
     */
    override fun withoutNotification(): UpdateState =
        copy(shouldShowNotification = false)
}
