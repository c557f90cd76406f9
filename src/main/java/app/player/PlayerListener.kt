package app.player

import androidx.media3.common.Player.Events as H_2
import androidx.media3.common.Player.Listener as I_2
import androidx.media3.common.Player as K_2

class PlayerListener(val state: PlayerState, val player: ExoPlayerWrapper) : I_2 {
    override fun onEvents(player: K_2, events: H_2) {
        // Only events with flag 1 set update isCurrentMedia.
        if (events.contains(K_2.EVENT_MEDIA_ITEM_TRANSITION)) {
            state.isCurrentMedia.value = player.currentMediaItem == state.mediaItem
        }
    }

    override fun onRenderedFirstFrame() {
        // The item is read from the wrapped player, not from the callback.
        state.isActive.value = player.originalPlayer.currentMediaItem == state.mediaItem
    }
}
