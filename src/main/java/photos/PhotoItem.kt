package photos

import android.net.Uri

/**
 * A photo picked for the profile. source stays null and detectionStatus PendingValidation until
 * the photo has been analysed; a photo given as the user's own (a profile's photo being edited)
 * passed the check when the profile was made.
 */
data class PhotoItem(
    val uri: Uri,
    val source: PhotoSource? = null,
    val detectionStatus: FaceDetectionResult = if (source == PhotoSource.USER) ValidPhoto else PendingValidation,
)

/** Whose face the analysis found on a photo: the user's own, or another person's. */
enum class PhotoSource { USER, OTHER }

/** The outcome of the face check on one photo. */
sealed interface FaceDetectionResult

/** The check has not finished yet. */
object PendingValidation : FaceDetectionResult

/** Exactly one face was found. */
object ValidPhoto : FaceDetectionResult

/** No face, or more than one, was found: faceCount of them. */
data class ValidationError(val faceCount: Int) : FaceDetectionResult
