/*
 * One function object serves two jobs, and target, value and host change meaning with mode. For
 * the view they are layout params, resize mode and player; for photo checks they are a photo URI,
 * a detected face count and the view model. The photo branch takes a ChoosePhotosState and returns
 * a copy with the matching photo's result, the completion flag and the continue flag recomputed.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.choosephotos.ChoosePhotosViewModel
import choosephotos.ChoosePhotosState
import photos.FaceDetectionResult
import photos.PendingValidation
import photos.ValidPhoto
import photos.ValidationError
import user.model.ErrorReason
import user.model.PhotoProfileType
import user.model.ProfileInfo
import user.model.UserPhotoFace

// Mode 0 inflates the player view; any other mode applies a face count to the matching photo.
class ViewOrValidationFactory(
        val target: Any?,
        val value: Int,
        val mode: Int,
        val host: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val context = arg as Context
                return (LayoutInflater.from(context)
                        .inflate(R.layout.player_view_layout, null, false) as PlayerView).apply {
                    layoutParams = target as ViewGroup.LayoutParams
                    resizeMode = value
                    player = host as ExoPlayerWrapper
                }
            }
            else -> {
                val state = arg as ChoosePhotosState
                // Only photos whose URI equals target are replaced; the others are kept as they
                // are.
                val photos = state.photos.map { photo ->
                    if (photo.photoUri == target as Uri) {
                        val viewModel = host as ChoosePhotosViewModel
                        val validationResult: FaceDetectionResult
                        // Exactly one face is valid; zero logs a no-people error and any other
                        // count a multi-people error, both storing the count, so 3 faces gives
                        // ValidationError(3).
                        if (value == 1) {
                            viewModel.eventHelper.logPhotoAnalyzingSuccess(UserPhotoFace(1))
                            validationResult = ValidPhoto
                        } else {
                            if (value == 0) {
                                viewModel.eventHelper.logError(
                                        "no face found",
                                        ErrorReason.NO_PEOPLE_DETECTED,
                                        ProfileInfo(PhotoProfileType.GOOD_PHOTO_PROFILE)
                                )
                            } else {
                                viewModel.eventHelper.logError(
                                        "$value faces found",
                                        ErrorReason.MULTI_PEOPLE_DETECTED,
                                        ProfileInfo(PhotoProfileType.GOOD_PHOTO_PROFILE)
                                )
                            }
                            validationResult = ValidationError(value)
                        }
                        photo.copy(validationResult = validationResult)
                    } else {
                        photo
                    }
                }
                // Analysis is complete once no photo is pending: with one of three still pending,
                // it stays false.
                val isAnalysisComplete = photos.none { it.validationResult is PendingValidation }
                val validCount = photos.count { it.validationResult is ValidPhoto }
                // canContinue compares valid photos to the required count, so 2 valid against a
                // requirement of 2 gives true.
                return state.copy(
                        photos = photos,
                        isAnalysisComplete = isAnalysisComplete,
                        canContinue = validCount >= state.requiredPhotoCount
                )
            }
        }
    }
}
