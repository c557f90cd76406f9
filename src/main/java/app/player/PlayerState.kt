/*
 * Describes one video and the Compose state shown for it. key falls back to the URI string when
 * localKey is null and becomes the media item's id, so PlayerListener and PlayerDisposable can
 * match the player's current item against mediaItem.
 */
package app.player

import androidx.compose.runtime.mutableFloatStateOf
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableFloatState
import androidx.media3.common.MediaItem

data class PlayerState(
    val videoUri: Uri,
    val placeholderUrl: String?,
    val localKey: String?,
) {
    val key: String = localKey ?: videoUri.toString()

    val mediaItem: MediaItem = MediaItem.Builder()
        .setMediaId(key)
        .setUri(videoUri)
        .build()
    val isActive = mutableStateOf(false)
    val isReady = mutableStateOf(false)
    val isCurrentMedia = mutableStateOf(false)
    val volume: MutableFloatState = mutableFloatStateOf(0f)
}
