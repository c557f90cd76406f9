package veltenix.app.feature.veltenix.screens.choosebadphoto

import app.params.InputParams
import kotlinx.parcelize.Parcelize

/** The choose-bad-photo screen's argument: whether it is opened from onboarding. */
@Parcelize
data class ChooseBadPhotoInputParams(
    val isOnboardingFlow: Boolean,
) : InputParams
