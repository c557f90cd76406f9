package app.player

import kotlinx.coroutines.CoroutineScope as G_2

class SetVolumeCoroutine(
    val playerState: PlayerState,
    val volume: Float
) {
    /**
     * Only the state's volume value is written here; the player is not called.
     */
    suspend operator fun invoke(scope: G_2) {
        playerState.volume.floatValue = volume
    }
}
