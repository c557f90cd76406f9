package appupdate

import app.billing.PurchaseManager
import app.state.StateViewModel
import app.update.ui.MainActivityState
import app.update2.InAppUpdateManager
import app.update3.AppConfigRepository
import dispatchers.DispatchersProvider
import legal.LegalRepository
import mvi.UiAction
import androidx.lifecycle.viewModelScope
import app.nav2.ActionSink
import app.nav2.AppUpdateRunner
import app.nav2.FalseBooleanEmitter
import app.nav2.LoadingStateEmitter
import app.nav2.StateChangeHandler
import app.update.RequestUpdateInfoAction
import app.update.UpdateAction
import app.update.UpdateAvailableAction
import app.update.ui.ActionClose
import app.update.ui.ActionConfirm
import app.update.ui.ActionDismiss
import app.update.ui.ActionSelect
import app.update.ui.UpdateDialogReducer
import appstatus.data.AppStatus
import appstatus.data.ResultCode
import appstatus.data.StateSourceA
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import ui.update.UpdateDownloaded
import kotlinx.coroutines.Job
import app.core.models.ConsentTopic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import veltenix.app.App

/**
 * The main activity's update view model (graph id 15): the update notification and dialogs of
 * MainActivityState, none shown at first; the app status, legal updates and broken-app state go
 * through app/nav2's StateChangeHandler, and so does Play's flexible update once the update dialog
 * is confirmed. The dialog's and notification's buttons come in as [onAction].
 */
class AppUpdateViewModel(
    val app: App,
    val inAppUpdateManager: InAppUpdateManager,
    val appConfigRepository: AppConfigRepository,
    val legalRepository: LegalRepository,
    val dispatchersProvider: DispatchersProvider,
    val purchaseManager: PurchaseManager,
) : StateViewModel<MainActivityState>(MainActivityState(null, null, null)), ActionSink {

    /** Set by the main activity for an intent that says the app is broken (HandleDeeplinkIntent). */
    val appBrokenState = MutableStateFlow(false)

    /** The app status watch: cancelled by StateChangeHandler once the app leaves for a screen it cannot pass. */
    var job: Job? = null

    init {
        // The backend's app status with the legal updates and the broken-app flag; each change is handled again.
        job = viewModelScope.launch {
            combine(flow { emit(inAppUpdateManager.resolveStatus()) }, legalUpdates(), appBrokenState) { status, legalUpdates, broken ->
                StateChangeHandler(this@AppUpdateViewModel).handle(status, legalUpdates, broken)
            }.collect()
        }
    }

    /**
     * Whether terms or privacy, accepted before, now have a version the user has not accepted: the
     * stored documents are refreshed from the consents service (LegalRepository), then followed.
     */
    private fun legalUpdates(): Flow<Boolean> = flow {
        val accepted = listOf(ConsentTopic.TERMS_AND_CONDITIONS, ConsentTopic.PRIVACY_POLICY).map(legalRepository::getLegal).filter { it.isGiven }
        if (accepted.isNotEmpty()) legalRepository.fetchLegals(accepted)
        emitAll(legalRepository.combineLegals().map { legals -> legals.any { legal -> !legal.isGiven && accepted.any { it.type == legal.type } } })
    }.catch { FalseBooleanEmitter(this).emitFalse() }.distinctUntilChanged()

    /**
     * Play's flexible update: the available update starts its flow (Play's confirmation dialog),
     * then its download's states show as the update notification; when Play cannot answer, there
     * is nothing to update.
     */
    private fun startFlexibleUpdate() = viewModelScope.launch {
        callbackFlow<UpdateAction> { RequestUpdateInfoAction(inAppUpdateManager.appUpdateManager)(this) }
            .map { action ->
                if (action is UpdateAvailableAction) AppStatus(StateSourceA { inAppUpdateManager.launchUpdate(action.info, 0, it) }, ResultCode.OK)
                else inAppUpdateManager.handleUpdateResult(action, inAppUpdateManager.loadAppState())
            }
            .catch { LoadingStateEmitter(this).emitLoading() }
            .collect { StateChangeHandler(this@AppUpdateViewModel).handle(it, false, false) }
    }

    override fun onAction(action: Any) {
        when (action) {
            is ActionConfirm -> {
                setState(UpdateDialogReducer(21))
                startFlexibleUpdate()
            }
            is ActionDismiss -> setState(UpdateDialogReducer(22))
            is ActionSelect -> (state.value.appUpdateNotificationState as? UpdateDownloaded)?.let {
                viewModelScope.launch { AppUpdateRunner(it, this@AppUpdateViewModel).run() }
            }
            is ActionClose -> setState(UpdateDialogReducer(23))
        }
    }

    fun setState(reducer: (MainActivityState) -> Any?) = updateState(reducer)

    override fun handleEvent(event: UiAction) {}
}
