/*
 * Holds the gender screen's state: the chosen gender (or none), the accepted photo list, whether
 * profile creation may start, and the toolbar state, with equality and hashing written out over
 * all four fields.
 */
package app.profile.state

import app.core.models.Gender
import app.toolbar.ToolbarState
import mvi.AnalysisState

data class GenderState(
    val selectedGender: Gender?,
    val goodPhotoUris: List<*>,
    val isCreateAiProfileButtonEnabled: Boolean,
    val toolbarState: ToolbarState
) : AnalysisState

{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenderState) return false
        // The gender is compared by reference, so two nulls count as equal.
        if (selectedGender !== other.selectedGender) return false
        if (goodPhotoUris != other.goodPhotoUris) return false
        if (isCreateAiProfileButtonEnabled != other.isCreateAiProfileButtonEnabled) return false
        if (toolbarState != other.toolbarState) return false
        return true
    }

    override fun hashCode(): Int {
        val genderHash = selectedGender?.hashCode() ?: 0
        // With hashes g, p, f and t for gender, photos, flag and toolbar, the result is
        // ((g*31+p)*31+f)*31+t, and a null gender gives g=0.
        val photosHash = (genderHash * 31 + goodPhotoUris.hashCode()) * 31
        val flagHash = (photosHash + isCreateAiProfileButtonEnabled.hashCode()) * 31
        return toolbarState.hashCode() + flagHash
    }

    override fun toString(): String {
        return "GenderState(selectedGender=" + selectedGender + ", goodPhotoUris=" +
            goodPhotoUris + ", isCreateAiProfileButtonEnabled=" +
            isCreateAiProfileButtonEnabled + ", toolbarState=" + toolbarState + ")"
    }
}
