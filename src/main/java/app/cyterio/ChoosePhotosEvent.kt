package app.cyterio

import app.veltenix.state.VeltenixAction
import java.io.File

/**
 * The results screen's share and retry effects: the downloaded photo is ready to share, the share
 * (or the retry's look at the running generations) failed, the retried generation has started, or
 * the backend started none (too many retries).
 */
sealed interface ChoosePhotosEvent {
    data class OnSharedImageReady(val file: File) : ChoosePhotosEvent

    data object OnError : ChoosePhotosEvent

    data object OnResultLoaded : ChoosePhotosEvent

    data object OnTooManyRetries : ChoosePhotosEvent

    companion object {
        /**
         * The results screen's actions by kind, as its launchers hand them to the view model: kind 1
         * closes the screen (the close tap is tracked with it, see DeleteAllLauncher).
         */
        operator fun invoke(kind: Int): VeltenixAction = when (kind) {
            1 -> VeltenixAction.CloseClicked
            else -> throw IllegalArgumentException("no results screen action of kind $kind")
        }
    }
}
