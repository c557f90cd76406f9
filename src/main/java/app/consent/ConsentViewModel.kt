/*
 * Holds the consent checkbox state and routes UI actions. Checkbox toggles update state, accept
 * and view-policy run helper actions in a coroutine on the provided dispatcher, and dismiss logs a
 * refusal tap and emits a rejected result. Helper actions receive the view model itself and use
 * its repository, analytics and effect emission through its internal members.
 */
package app.consent

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.state.StateViewModel
import contract.ConsentAction
import contract.ConsentEffect
import contract.ConsentState
import dispatchers.DispatchersProvider
import kotlinx.coroutines.launch
import legal.LegalRepository
import mvi.UiAction
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.PermissionEventParams

class ConsentViewModel(
    internal val legalsRepository: LegalRepository,
    internal val dispatchersProvider: DispatchersProvider,
    analytics: Analytics,
) : StateViewModel<ConsentState>(ConsentState(isConsentCheckBoxEnabled = false)) {

    internal val consentAnalytics: ConsentAnalytics = ConsentAnalytics(analytics)

    /**
     * Sends one permission-open event, with granted set to true, when each view model instance is
     * created.
     */
    init {
        analytics.sessionEventSender.send(
            event = AnalyticsEvent.PERMISSION_OPEN,
            analyticsEventParams = AnalyticsEventParams(
                permissionEvent = PermissionEventParams(isGranted = true)
            ),
        )
    }

    override fun handleEvent(action: UiAction) {
        when (action) {
            is ConsentAction.BooleanState -> {
                updateState { copy(isConsentCheckBoxEnabled = action.isEnabled) }
            }

            ConsentAction.AcceptAction -> {
                // viewModelScope cancels the running action if the view model is cleared.
                viewModelScope.launch(dispatchersProvider.dispatcher) {
                    AcceptPrivacyPolicyAction(this@ConsentViewModel).execute(this)
                }
            }

            ConsentAction.DismissAction ->{
                consentAnalytics.logPermissionTap(permission = false)
                emitEffect {
                    ConsentEffect.ResultEffect(BiometricConsentAcceptanceResult(isAccepted = false))
                }
            }

            ConsentAction.ViewPolicyAction ->
                viewModelScope.launch(dispatchersProvider.dispatcher) {
                    AnalyticsConfig(this@ConsentViewModel).execute(this)
                }
        }
    }
}
