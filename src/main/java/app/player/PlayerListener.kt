package app.player

import i2.H_2
import i2.I_2
import i2.K_2

class PlayerListener(val state: PlayerState, val player: ExoPlayerWrapper) : I_2 {
    override fun E(player: K_2, events: H_2) {
        // Only events with flag 1 set update isCurrentMedia.
        if (events.a.a.get(1)) {
            state.isCurrentMedia.value = player.t() == state.mediaItem
        }
    }

    override fun t() {
        // The item is read from the wrapped player, not from the callback.
        state.isActive.value = player.originalPlayer.t() == state.mediaItem
    }
}
