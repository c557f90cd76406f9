package app.cyterio

import java.io.File

/** The results screen's share effects: the downloaded photo is ready to share, or the share failed. */
sealed interface ChoosePhotosEvent {
    data class OnSharedImageReady(val file: File) : ChoosePhotosEvent

    data object OnError : ChoosePhotosEvent
}
