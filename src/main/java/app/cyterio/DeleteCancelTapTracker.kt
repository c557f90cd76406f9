/*
 * Routes the result of the delete-all dialog. A confirmation calls confirmDeleteAll on the view
 * model. Any other answer waits for the user face and reports CYTERIO_DELETE_CANCEL_TAP with the
 * selected cyterio.
 */
package app.cyterio

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ScreenInfo
import app.analytics.UserPhotoFace
import app.dialog.DialogResult
import app.analytics.InputParamsParser
import kotlinx.coroutines.CoroutineScope

private class DeleteCancelTapTracker(
    private val action: DialogResult,
    private val viewModel: VeltenixViewModel,
) {
    suspend fun track(scope: CoroutineScope) {
        // Results from other dialogs are ignored. The id must match the one ShowDialog sends in
        // VeltenixEffectHandler.
        if (action.dialogId != "VeltenixDialogDeleteAll") return
        // Any result from this dialog that is not a confirmation is reported as a cancel tap.
        if (action.isConfirmation) {
            viewModel.confirmDeleteAll()
        } else {
            val userFace = viewModel.awaitUserFace()
            val params = viewModel.inputParams.veltenix
            // Read after the await so the cyterio reflects the selection at the moment the event
            // is sent.
            val indexOfSelected = viewModel.state.value.selectedResultIndex
            val cyterio = InputParamsParser.cyterioParams(params, indexOfSelected)
            viewModel.veltenixAnalytics.analytics.tracker.dispatch(
                AnalyticsEvent.CYTERIO_DELETE_CANCEL_TAP,
                AnalyticsEventParams(
                    screen = ScreenInfo(user.model.ScreenName.CYTERIO_SCREEN),
                    userFace = userFace,
                    cyterio = cyterio,
                    userPhotoFace = UserPhotoFace(count = 1),
                )
            )
        }
    }
}
