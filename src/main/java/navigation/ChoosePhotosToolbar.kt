package navigation

import app.choosephotos.CreateProfileAndStartVeltenix
import app.choosephotos.EditProfile
import app.choosephotos.Intention
import profile.CreateProfile
import text.TextResource
import theme.ButtonColor
import ui.ToolbarState
import ui.ValueChange
import veltenix.app.R

/**
 * The top bar of the choose photos screen. While editing a profile with its photos shown it has
 * the edit title and a check icon (value 0); otherwise a back icon (value 1), with the create
 * title while [isEditProfile] is set for a new profile. Any other intention has no top bar.
 */
fun choosePhotosToolbar(intention: Intention, isEditProfile: Boolean): ToolbarState? = when (intention) {
    is EditProfile -> if (isEditProfile) {
        ToolbarState(true, TextResource(2131820664), listOf(ValueChange(0, R.drawable.ic_check, 12, ButtonColor.Default)))
    } else {
        ToolbarState(false, null, listOf(ValueChange(1, R.drawable.ic_arrow_back, 8, ButtonColor.Default)))
    }
    is CreateProfileAndStartVeltenix, is CreateProfile -> if (isEditProfile) {
        ToolbarState(true, TextResource(2131820656), listOf(ValueChange(1, R.drawable.ic_arrow_back, 8, ButtonColor.Default)))
    } else {
        ToolbarState(false, null, listOf(ValueChange(1, R.drawable.ic_arrow_back, 8, ButtonColor.Default)))
    }
    else -> null
}
