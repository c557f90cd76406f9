/*
 * Immutable state of the photo-choosing screen: photo count limits, the current selection, and the
 * delete icon, action button, toolbar and progress text, where the toolbar and progress text may
 * be null.
 */
package choosephotos

import photos.PhotoItem
import mvi.AnalysisState
import text.ProgressText
import ui.ToolbarState

data class ChoosePhotosState(
    val minPhotosCount: Int,
    val bestResultPhotosCount: Int,
    val maxPhotosCount: Int,
    val selectedUserPhotos: List<PhotoItem>,
    val isDeleteIconShown: Boolean,
    val isActionButtonEnabled: Boolean,
    val actionButtonText: ProgressText,
    val toolbarState: ToolbarState?,
    val progressText: ProgressText?,
) : AnalysisState
