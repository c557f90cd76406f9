package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

/**
 * Disposal shared by several effects; [kind] selects which one.
 */
class PlayerDisposable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        // The kind given at construction fixes which casts below hold; a kind paired with other
        // arguments throws ClassCastException here.
        when (kind) {
            0 -> {
                val listener = second as PlayerListener
                val exoPlayerWrapper = first as ExoPlayerWrapper
                exoPlayerWrapper.removeListener(listener)
                val state = third as PlayerState
                // pause() runs only while the player still holds this state's media item, so
                // disposing a state whose item was replaced leaves the newer playback alone.
                if (exoPlayerWrapper.originalPlayer.currentMediaItem == state.mediaItem) {
                    exoPlayerWrapper.pause()
                }
            }

            1 -> {
                val wrapper = first as ExoPlayerWrapper
                val player = wrapper.originalPlayer
                player.release()
                (second as Lifecycle).removeObserver(third as PlayerStateObserver)
            }

            // Kinds 2 to 4 were copies of Compose and navigation-compose internals (the
            // saveable-state holder, a pinned-items list and the dialog host), which those
            // libraries run themselves; nothing here constructs them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
