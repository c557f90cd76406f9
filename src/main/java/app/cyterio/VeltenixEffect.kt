package app.cyterio

import java.io.File

/** The one-off effects VeltenixViewModel sends to the veltenix (results) screen. */
sealed interface VeltenixEffect {
    data object CloseScreen : VeltenixEffect
    data object ShowDeleteError : VeltenixEffect
    data class PhotoSaveResult(val isSaved: Boolean) : VeltenixEffect
    /** Save all finished: true when every ready result was saved. */
    data class AllPhotosSaveResult(val isSaved: Boolean) : VeltenixEffect
    data class SharePhoto(val file: File) : VeltenixEffect
    data object NavigateBack : VeltenixEffect
    data object NavigateToRetake : VeltenixEffect
    data object ShowDeleteConfirmation : VeltenixEffect
    data object OpenRateApp : VeltenixEffect
    data object NavigateToCreate : VeltenixEffect
    data object ShowRateApp : VeltenixEffect
}
