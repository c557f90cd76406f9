package appupdate

import app.billing.PurchaseManager
import app.state.StateViewModel
import app.update.ui.MainActivityState
import app.update2.InAppUpdateManager
import app.update3.AppConfigRepository
import dispatchers.DispatchersProvider
import legal.LegalRepository
import mvi.UiAction
import veltenix.app.App

/**
 * The main activity's update view model (graph id 15): the update notification and dialogs of
 * MainActivityState, none shown at first. The handling of the update status and of the dialogs'
 * actions (app/nav2's StateChangeHandler and EventDispatchFunction) joins with those files.
 */
class AppUpdateViewModel(
    val app: App,
    val inAppUpdateManager: InAppUpdateManager,
    val appConfigRepository: AppConfigRepository,
    val legalRepository: LegalRepository,
    val dispatchersProvider: DispatchersProvider,
    val purchaseManager: PurchaseManager,
) : StateViewModel<MainActivityState>(MainActivityState(null, null, null)) {

    override fun handleEvent(event: UiAction) {}
}
