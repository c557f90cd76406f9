/*
 * Pushes the state's volume to the player, and only while the state is ready.
 */
package app.player

class ProgressUpdateAction(val viewModel: PlayerState,
                           val player: ExoPlayerWrapper) {

    suspend fun run() {
        if (viewModel.isReady.value) {
            val clampedVolume = viewModel.volume.floatValue
            player.setVolume(clampedVolume)
        }
    }
}
