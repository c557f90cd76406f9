package gallery

import analysis.AnalyzeRepository
import android.net.Uri
import app.upload.UploadSession
import photos.FaceDetectionResult
import photos.PendingValidation
import photos.ValidPhoto
import photos.ValidationError

/**
 * The face check of a photo picked from the gallery: the photo is uploaded and the backend's face
 * detection counts the faces on it. Exactly one face makes it valid.
 */
class GalleryRepository(
    private val uploadImageRepository: UploadImageRepository,
    private val analyzeRepository: AnalyzeRepository,
) {
    /** The check's result; a failed upload or detection leaves the photo unchecked. */
    suspend fun dorbeTia(uri: Uri): FaceDetectionResult {
        val url = uploadImageRepository.upload(uri, UploadSession()).getOrNull()?.url ?: return PendingValidation
        val faces = analyzeRepository.analyze(url).getOrNull()?.faces ?: return PendingValidation
        return if (faces.size == 1) ValidPhoto else ValidationError(faces.size)
    }
}
