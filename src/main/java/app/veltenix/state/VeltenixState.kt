package app.veltenix.state

import android.net.Uri
import app.cyterio.VeltenixOptions
import app.cyterio.VeltenixPhase
import mvi.AnalysisState
import app.core.models.SerializableParcel

/**
 * resultsCount is a separate field from veltenixResults.size. A null
 * actionAfterWritePermissionGranted means no action waits for write permission.
 */
data class VeltenixState(
    val veltenixResults: List<SerializableParcel>,
    val selectedResultIndex: Int,
    val resultsCount: Int,
    val saveButtonState: SaveButtonState,
    val tryAgainButtonState: ShareButtonState,
    val originalPhotoUri: Uri,
    val resultAspectRatio: Float,
    val isTooltipShown: Boolean,
    val seenResultIndexes: List<Int>,
    val isMenuButtonEnabled: Boolean,
    val isMenuButtonShownAsProgress: Boolean,
    val isSaveAllMenuItemEnabled: Boolean,
    val isShareMenuItemEnabled: Boolean,
    val isMenuShown: Boolean,
    val isProgressShown: Boolean,
    val actionAfterWritePermissionGranted: PendingAction?,
    /** The retry of a failed generation: badges, controls, its error and "Try again". */
    val phase: VeltenixPhase = VeltenixPhase(),
    /** The retry's tooltip and badge animation. */
    val options: VeltenixOptions = VeltenixOptions(),
) : AnalysisState
