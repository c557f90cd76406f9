/*
 * Wraps an ExoPlayer so every player call reaches one underlying instance, while the wrapper keeps
 * its own record of requested play state. Kotlin class delegation forwards each member not
 * overridden here to the wrapped player. Each explicit override forwards to originalPlayer, which
 * is that same object. Only play and pause add work: they set playRequested before forwarding.
 * rememberPlayer builds one wrapper per lifecycle owner. PlayerListener and PlayerDisposable
 * compare originalPlayer's current media item with a state's item, and disposal either pauses
 * through the wrapper or releases originalPlayer.
 */
package app.player

import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player.Listener
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.MediaItem
import androidx.media3.common.text.CueGroup

/**
 * Forwards to the wrapped player and records the play state requested through it.
 */
class ExoPlayerWrapper(player: ExoPlayer) : ExoPlayer by player {

    var wasStopped: Boolean = false

    /**
     * Gives code here and elsewhere direct access to the delegate, as PlayerDisposable uses to
     * release it; calls made on it bypass play and pause below and leave playRequested untouched.
     */
    val originalPlayer: ExoPlayer = player

    /**
     * The play state last requested through this wrapper.
     */
    var playRequested: Boolean = player.playWhenReady

    /**
     * The player's own playing state can be false while playRequested is true, for example while
     * buffering or before prepare.
     */
    override fun isPlaying(): Boolean = originalPlayer.isPlaying()

    override fun getPlaybackState(): Int = originalPlayer.getPlaybackState()

    override fun clearVideoSurfaceView(view: SurfaceView?) = originalPlayer.clearVideoSurfaceView(view)

    /**
     * Records that playback is no longer requested, then forwards to the player.
     */
    override fun pause() {
        // Set on every call, even when playback was already paused, so the field records the
        // latest request rather than a change; PlayerDisposable pauses through here.
        playRequested = false
        originalPlayer.pause()
    }

    /**
     * Seeks within the current media item; the position is in milliseconds.
     */
    override fun seekTo(position: Long) = originalPlayer.seekTo(position)

    override fun prepare() = originalPlayer.prepare()

    /**
     * Forwards to the player's own getPlayerError.
     */
    override fun getPlayerError(): ExoPlaybackException? = originalPlayer.playerError

    /**
     * The getters below read the player's state through its public getters, which check the
     * application thread first.
     */
    override fun getSeekForwardIncrement(): Long {
        return originalPlayer.seekForwardIncrement
    }

    override fun getContentPosition(): Long = originalPlayer.getContentPosition()

    override fun isLoading(): Boolean = originalPlayer.isLoading()

    override fun getCurrentMediaItemIndex(): Int = originalPlayer.getCurrentMediaItemIndex()

    override fun getCurrentTracks(): Tracks = originalPlayer.getCurrentTracks()

    override fun isPlayingAd(): Boolean = originalPlayer.isPlayingAd()

    override fun isCurrentMediaItemDynamic(): Boolean = originalPlayer.isCurrentMediaItemDynamic()

    override fun getCurrentCues(): CueGroup {
        return originalPlayer.currentCues
    }

    /**
     * Records that playback is requested, then forwards to the player.
     */
    override fun play() {
        // Mirrors pause: the flag becomes true on every call before the player starts, and only
        // pause in this class sets it back to false.
        playRequested = true
        originalPlayer.play()
    }

    override fun getCurrentAdGroupIndex(): Int = originalPlayer.getCurrentAdGroupIndex()

    override fun getCurrentAdIndexInAdGroup(): Int = originalPlayer.getCurrentAdIndexInAdGroup()

    /**
     * value is one of the Player.COMMAND_ constants.
     */
    override fun isCommandAvailable(value: Int): Boolean = originalPlayer.isCommandAvailable(value)

    /**
     * value is one of the Player.REPEAT_MODE_ constants, read back by getRepeatMode below.
     */
    override fun setRepeatMode(value: Int) = originalPlayer.setRepeatMode(value)

    override fun setVideoSurfaceView(view: SurfaceView?) = originalPlayer.setVideoSurfaceView(view)

    override fun isCurrentMediaItemLive(): Boolean = originalPlayer.isCurrentMediaItemLive()

    override fun setPlaybackParameters(p0: PlaybackParameters) = originalPlayer.setPlaybackParameters(p0)

    override fun getPlaybackSuppressionReason(): Int = originalPlayer.getPlaybackSuppressionReason()

    override fun setVolume(value: Float) {
        val player = originalPlayer
        // The player clamps the volume to 0..1 and notifies its listeners only when it changes.
        player.volume = value
    }

    override fun getRepeatMode(): Int {
        return originalPlayer.repeatMode
    }

    override fun getCurrentTimeline(): Timeline = originalPlayer.getCurrentTimeline()

    override fun seekToPrevious() = originalPlayer.seekToPrevious()

    /**
     * Returns the player's application looper.
     */
    override fun getApplicationLooper(): Looper = originalPlayer.applicationLooper

    /**
     * PlayerDisposable removes its PlayerListener through here before deciding whether to pause.
     */
    override fun removeListener(p0: Listener) = originalPlayer.removeListener(p0)

    override fun getShuffleModeEnabled(): Boolean {
        return originalPlayer.shuffleModeEnabled
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters = originalPlayer.getTrackSelectionParameters()

    override fun getDuration(): Long = originalPlayer.getDuration()

    override fun seekBack() = originalPlayer.seekBack()

    override fun getPlaybackParameters(): PlaybackParameters = originalPlayer.getPlaybackParameters()

    override fun seekForward() = originalPlayer.seekForward()

    override fun isCurrentMediaItemSeekable(): Boolean = originalPlayer.isCurrentMediaItemSeekable()

    override fun clearVideoTextureView(view: TextureView?) = originalPlayer.clearVideoTextureView(view)

    override fun seekToNext() = originalPlayer.seekToNext()

    override fun getCurrentPosition(): Long = originalPlayer.getCurrentPosition()

    override fun getMediaMetadata(): MediaMetadata {
        return originalPlayer.mediaMetadata
    }

    /**
     * Forwards to the player's seekTo with the item index and position.
     */
    override fun seekTo(index: Int, position: Long) = originalPlayer.seekTo(index, position)

    /**
     * Listeners are registered on the wrapped player itself; PlayerListener is added this way.
     */
    override fun addListener(p0: Listener) = originalPlayer.addListener(p0)

    override fun setTrackSelectionParameters(p0: TrackSelectionParameters) = originalPlayer.setTrackSelectionParameters(p0)

    override fun getBufferedPosition(): Long = originalPlayer.getBufferedPosition()

    /**
     * Reads the player's own flag. It can differ from playRequested when playWhenReady changes
     * through setPlayWhenReady, which is delegated without an override, or through originalPlayer.
     */
    override fun getPlayWhenReady(): Boolean = originalPlayer.getPlayWhenReady()

    override fun getSeekBackIncrement(): Long {
        return originalPlayer.seekBackIncrement
    }

    /**
     * Passing null clears the image output.
     */
    override fun setImageOutput(output: ImageOutput?) = originalPlayer.setImageOutput(output)

    override fun getCurrentMediaItem(): MediaItem? = originalPlayer.getCurrentMediaItem()

    override fun hasNextMediaItem(): Boolean = originalPlayer.hasNextMediaItem()

    override fun setShuffleModeEnabled(value: Boolean) = originalPlayer.setShuffleModeEnabled(value)

    override fun getContentBufferedPosition(): Long = originalPlayer.getContentBufferedPosition()

    /**
     * The player reports a value from 0 to 100.
     */
    override fun getBufferedPercentage(): Int = originalPlayer.getBufferedPercentage()

    override fun setVideoTextureView(view: TextureView?) = originalPlayer.setVideoTextureView(view)

    override fun getVideoSize(): VideoSize {
        return originalPlayer.videoSize
    }

    /**
     * Seeks to the default position of the current media item, such as the live edge of a live
     * stream.
     */
    override fun seekToDefaultPosition() = originalPlayer.seekToDefaultPosition()
}
