package choosephotos

import ui.TextResource

/**
 * One-shot effect; the toast text is never kept in screen state.
 */
data class ShowToast(val text: TextResource) : ChoosePhotosEffect
