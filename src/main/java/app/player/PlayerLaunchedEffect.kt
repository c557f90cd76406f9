package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launched effect of [rememberPlayer]: applies the repeat mode and the video scaling mode to
 * the player once it is in the composition. [continuation] is unused and kept for the callers'
 * form.
 */
class PlayerLaunchedEffect(
    val player: ExoPlayerWrapper,
    val repeatMode: Int,
    val videoScalingMode: Int,
    val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.repeatMode = repeatMode
        player.videoScalingMode = videoScalingMode
    }
}
