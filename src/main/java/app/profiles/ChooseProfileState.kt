/*
 * The screen state for choosing a profile: the problem photo and its aspect ratio, the selected
 * face, the profile list, progress text and whether the action button is enabled.
 */
package app.profiles

import android.net.Uri
import app.core.models.Face
import mvi.AnalysisState
import text.ProgressText

data class ChooseProfileState(
    val badPhotoUri: Uri,
    val badPhotoAspectRatio: Float,
    val selectedFace: Face,
    val profilesSection: ProfilesSection,
    val progressText: ProgressText?,
    val isActionButtonEnabled: Boolean,
) : AnalysisState
