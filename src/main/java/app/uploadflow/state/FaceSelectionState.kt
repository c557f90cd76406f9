package app.uploadflow.state

import android.net.Uri
import app.core.models.Face
import mvi.AnalysisState
import mvi.UiAction
import purchase.PaywallResult
import text.TextResource

/**
 * The choose-faces screen's state: the uploaded photo, the faces found on it (one of them
 * selected once the user taps it) and the continue button, enabled once a face is selected.
 */
data class FaceSelectionState(
    val badPhotoUri: Uri,
    val generationCount: Int,
    val selectableFaces: List<SelectableFace>,
    val isContinueEnabled: Boolean,
    val previewImageUrl: String,
    val continueButtonText: TextResource,
) : AnalysisState

data class SelectableFace(val face: Face, val isSelected: Boolean)

/** What the user does on the choose-faces screen. */
sealed interface UploadFlowAction : UiAction

data class FaceClicked(val face: Face) : UploadFlowAction

data object ContinueClicked : UploadFlowAction

data object BackClicked : UploadFlowAction

/** The paywall opened from this screen answered. */
data class UploadPaywallResult(val result: PaywallResult) : UploadFlowAction
