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
import app.nav2.StateChangeHandler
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
 * through app/nav2's StateChangeHandler.
 */
class AppUpdateViewModel(
    val app: App,
    val inAppUpdateManager: InAppUpdateManager,
    val appConfigRepository: AppConfigRepository,
    val legalRepository: LegalRepository,
    val dispatchersProvider: DispatchersProvider,
    val purchaseManager: PurchaseManager,
) : StateViewModel<MainActivityState>(MainActivityState(null, null, null)) {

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
    }.distinctUntilChanged()

    fun setState(reducer: (MainActivityState) -> Any?) = updateState(reducer)

    override fun handleEvent(event: UiAction) {}
}
