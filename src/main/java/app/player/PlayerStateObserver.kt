package app.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Pauses the player when its lifecycle is paused and, when [resumeOnResume] is set, starts it
 * again on resume if it was playing before.
 */
class PlayerStateObserver(val player: ExoPlayerWrapper, val resumeOnResume: Boolean) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                player.wasStopped = player.playRequested
                player.pause()
            }
            Lifecycle.Event.ON_RESUME -> {
                if (resumeOnResume && player.wasStopped) {
                    player.play()
                }
                player.wasStopped = false
            }
            else -> Unit
        }
    }
}
