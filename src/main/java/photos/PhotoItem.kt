package photos

import android.net.Uri

/**
 * A photo picked for the profile. source and detectionStatus stay null until the photo has been
 * analysed.
 */
data class PhotoItem(
    val uri: Uri,
    val source: PhotoSource? = null,
    val detectionStatus: FaceDetectionResult? = null,
)

/** Whose face the analysis found on a photo: the user's own, or another person's. */
enum class PhotoSource { USER, OTHER }

/** The outcome of the face check on one photo. */
data class FaceDetectionResult(val faceCount: Int)
