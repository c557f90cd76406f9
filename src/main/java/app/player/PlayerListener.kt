/*
 * Keeps a PlayerState's flags in step with the player: a media item transition sets
 * isCurrentMedia, and the first rendered frame sets isActive. Each is true only when the player's
 * current item equals the state's item.
 */
package app.player

import androidx.media3.common.Player.Events
import androidx.media3.common.Player.Listener
import androidx.media3.common.Player

class PlayerListener(val state: PlayerState, val player: ExoPlayerWrapper) : Listener {
    override fun onEvents(player: Player, events: Events) {
        if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
            state.isCurrentMedia.value = player.currentMediaItem == state.mediaItem
        }
    }

    override fun onRenderedFirstFrame() {
        state.isActive.value = player.originalPlayer.currentMediaItem == state.mediaItem
    }
}
