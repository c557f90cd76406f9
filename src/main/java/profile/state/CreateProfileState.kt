/*
 * Immutable state for the profile creation screen, holding progress, a photo list and toolbar
 * state.
 */
package profile.state

import mvi.AnalysisState
import ui.ToolbarState

data class CreateProfileState(
    val createProfileProgress: Float,
    val goodUserPhotos: List<UserPhoto>,
    val toolbarState: ToolbarState
) : AnalysisState
