/*
 * Brings the player in line with the state: plays when ready, otherwise pauses.
 */
package app.player

class MediaItemsUpdateAction(val viewModel: PlayerState,
                             val player: ExoPlayerWrapper) {

    suspend fun run() {
        if (viewModel.isReady.value) {
            player.setVolume(viewModel.volume.floatValue)
            val newMediaItem = viewModel.mediaItem
            // An unchanged item is not reset or prepared again on each run.
            if (player.originalPlayer.currentMediaItem != newMediaItem) {
                player.setMediaItem(newMediaItem)
                player.prepare()
            }
            player.play()
        } else if (player.originalPlayer.currentMediaItem == viewModel.mediaItem) {
            player.pause()
        }
    }
}
