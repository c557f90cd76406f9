package app.analytics

import user.model.ErrorReason
import user.model.ErrorTapInfo
import user.model.ScreenName

/**
 * The analytics of a screen that picks photos or a profile. The variant names the screen: 18 the
 * main screen's reshoots, 20 the photo picker, any other the profile picker.
 */
class ChoosePhotosEventHelper(analytics: Analytics, val variant: Int = 0) : BaseAnalyticsTracker(analytics, variant) {
    /** The index of the profile chosen for generation; null when none is. */
    var selectedProfileIndex: Int? = null

    /** The helper itself, for callers that reach the screen tracker through it. */
    val tracker: ChoosePhotosEventHelper get() = this

    override fun screenName(): ScreenName = when (variant) {
        18 -> ScreenName.MAIN_SCREEN
        20 -> ScreenName.SELECT_GOOD_PHOTOS_SCREEN
        else -> ScreenName.PROFILE_SELECT_SCREEN
    }

    fun trackScreenOpened() = trackScreenOpen()

    /** The helper itself, for callers that start the screen's tracking through it. */
    val effects: ChoosePhotosEventHelper get() = this

    /** Tracks that the screen opened. */
    fun start() = trackScreenOpen()

    fun trackCloseClicked(profile: user.model.ProfileInfo?) = trackScreenBackTap(profile)

    fun trackError(message: String, errorReason: ErrorReason, errorTapInfo: ErrorTapInfo?) =
        sendErrorAndShow(message, errorReason, errorTapInfo)

    /** The helper itself, for callers that track the screen's opening through it. */
    val screenTracker: ChoosePhotosEventHelper get() = this

    fun trackScreenShown() = trackScreenOpen()

    fun trackDoneTap(profile: user.model.ProfileInfo?) = trackScreenContinueTap(profile)

    fun trackRetryTap(profile: user.model.ProfileInfo?) = trackScreenContinueTap(profile)

    fun anErrorDialog(message: String, errorReason: ErrorReason, errorTapInfo: ErrorTapInfo?) =
        showError(message, errorReason, errorTapInfo)

    fun logErrorDialogTap(message: String, errorReason: ErrorReason, tap: user.model.TapType, errorTapInfo: ErrorTapInfo?) =
        trackErrorTap(message, errorReason, tap, errorTapInfo)

    /** The edited profile was saved: later events name it by its index. */
    fun logProfileUpdated(index: Int) = updateProfile(index)

    fun setProfile(index: Int) {
        selectedProfileIndex = index
    }

    fun updateProfile(index: Int?) {
        selectedProfileIndex = index
    }
}
