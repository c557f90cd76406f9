package ui.update

import text.ProgressText

/**
 * Update state while the download is running.
 *
 * @param downloadingPercent Current download progress.
 */
internal data class UpdateDownloading(
    val shouldShowNotification: Boolean,
    val message: ProgressText,
    val downloadingPercent: Float,
) : UpdateState {

    /**
     * Only the notification flag changes; the message and downloadingPercent carry over unchanged.
     */
    override fun withoutNotification(): UpdateState =
        copy(shouldShowNotification = false)
}
