/*
 * Maps one app status update onto the update view model, as either effects or state reducers.
 * Loading is checked first, then the ILLINOIS code, then the error flag. Only when none of these
 * hold is the status source dispatched by its type. The first two branches also cancel the view
 * model's job, and ActionFactory(11) is sent last whichever branch runs.
 */
package app.nav2

import app.nav.ActionFactory
import appstatus.data.AppStatus
import appstatus.data.StateSourceA
import appstatus.data.StateSourceB
import appstatus.data.StateSourceDone
import appstatus.data.StateSourceIdle
import appstatus.data.UpToDate
import appstatus.data.UpdateAvailableSource
import appstatus.data.DownloadProgressSource
import app.update.ui.UpdateDialogReducer
import app.logging.Logger2
import appstatus.data.ResultCode
import appupdate.AppUpdateViewModel

internal class StateChangeHandler(
    private val viewModel: AppUpdateViewModel,
) {

    fun handle(
        state: AppStatus,
        isLoading: Boolean,
        hasError: Boolean,
    ) {
        if (isLoading) {
            viewModel.sendEffect(ActionFactory(8))
            // job may be null, and the safe call then skips cancellation.
            viewModel.job?.cancel(null)
        } else if (state.code == ResultCode.ILLINOIS) {
            viewModel.sendEffect(ActionFactory(15))
            viewModel.job?.cancel(null)
        } else if (hasError) {
            viewModel.sendEffect(ActionFactory(10))
        } else {
            when (val source = state.source) {
                is UpdateAvailableSource  -> viewModel.setState(StateReducer(source, 0))
                is StateSourceA      -> viewModel.sendEffect(ModelFactoryFunction(source, 0))
                is StateSourceB      -> viewModel.sendEffect(ModelFactoryFunction(source, 1))
                StateSourceIdle -> viewModel.setState(UpdateDialogReducer(20))
                StateSourceDone -> viewModel.sendEffect(ActionFactory(9))
                is UpToDate -> Logger2.log("No need to update")
                is DownloadProgressSource -> viewModel.setState(StateReducer(source, 1))
            }
        }
        // This is still sent after the loading or ILLINOIS branches have cancelled the job.
        viewModel.sendEffect(ActionFactory(11))
    }
}
