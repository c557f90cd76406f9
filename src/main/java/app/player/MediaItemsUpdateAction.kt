package app.player

class MediaItemsUpdateAction(val viewModel: PlayerState,
                             val player: ExoPlayerWrapper) {

    suspend fun run() {
        if (viewModel.isReady.value) {
            player.setClampedVolume(viewModel.volume.h())
            val newMediaItem = viewModel.mediaItem
            if (player.exoPlayer.t() != newMediaItem) {
                player.setMediaItem(newMediaItem)
                player.prepare()
            }
            player.play()
        } else if (player.exoPlayer.t() == viewModel.mediaItem) {
            player.pause()
        }
    }
}
