package dorbetia

import app.analytics.Analytics
import app.analytics.BaseAnalyticsTracker
import app.dialog.DialogResult
import contract.Dismiss
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorReason
import user.model.ErrorTapInfo
import user.model.ScreenInfo
import user.model.ScreenName
import user.model.VeltenixGeneration

/** The analyze-photo screen's analytics. */
internal class DorbeTiaAnalytics(analytics: Analytics) : BaseAnalyticsTracker(analytics, 0) {
    override fun screenName(): ScreenName = ScreenName.ANALYZING_PHOTO_SCREEN

    /** The error reports of this screen (sent and shown). */
    val errorDialogs: DorbeTiaAnalytics get() = this

    fun onAnalyzeStart() = trackScreenOpen()

    fun report(message: String, errorReason: ErrorReason, errorTapInfo: ErrorTapInfo?) =
        sendErrorAndShow(message, errorReason, errorTapInfo)

    /** The analysis found faces and the flow goes on with them. */
    fun trackGeneration(generation: VeltenixGeneration) = analytics.sessionEventSender.track(
        AnalyticsEvent.SCREEN_CONTINUE_TAP,
        AnalyticsEventParams(screenInfo = ScreenInfo(screenName()), veltenixGeneration = generation),
    )

    /** A dialog of this screen (an error, or no face found) answered: either way the screen closes. */
    fun handleDialogResult(result: DialogResult, viewModel: DorbeTiaViewModel) {
        analytics.sessionEventSender.track(
            if (result.isConfirmation) AnalyticsEvent.SCREEN_CONTINUE_TAP else AnalyticsEvent.SCREEN_CLOSE_TAP,
            AnalyticsEventParams(screenInfo = ScreenInfo(screenName())),
        )
        viewModel.handleAction(Dismiss)
    }
}
