package ui.update

/**
 * The in-app update notification on the main screen: the download running ([UpdateDownloading])
 * or finished ([UpdateDownloaded]).
 */
sealed interface UpdateState {
    /** The same state with its notification hidden. */
    fun withoutNotification(): UpdateState
}
