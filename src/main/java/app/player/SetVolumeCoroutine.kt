/*
 * Stores a volume in a PlayerState's volume state; the player itself is not changed here.
 */
package app.player

import kotlinx.coroutines.CoroutineScope

class SetVolumeCoroutine(
    val playerState: PlayerState,
    val volume: Float
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        playerState.volume.floatValue = volume
    }
}
