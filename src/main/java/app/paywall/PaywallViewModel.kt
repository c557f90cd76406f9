/*
 * Drives a subscription paywall screen. It copies the purchase manager's product list into
 * PaywallState, turns UI actions into state updates, analytics events and one-shot PaywallEffects,
 * and starts purchase flows. The product and subscription flows are collected in viewModelScope
 * from init, which also launches a product refresh. Most actions first build a SubscriptionInfo
 * and a SubscriptionActionId from the current state and pass both to the screen tracker. They then
 * either emit a navigation effect or call purchase.
 */
package app.paywall

import app.billing.PurchaseManager
import legal.LegalRepository
import app.onboarding.SubscriptionScreenTracker
import app.analytics.Analytics
import app.billing2.PurchaseInfo
import app.state.StateViewModel
import user.model.BillingPeriod
import user.model.PlanType
import user.model.SubscriptionActionId
import user.model.SubscriptionInfo
import user.model.SubscriptionProductType
import app.paywall.contract.PaywallAction
import app.paywall.contract.PaywallState
import legal.privacyPolicyUrl
import legal.termsOfUseUrl
import mvi.UiAction
import veltenix.app.App
import veltenix.app.feature.paywall.paywall01.Paywall01InputParams
import com.google.common.util.concurrent.r_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.os.Parcelable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The state starts with the paywall type's video uri, two empty lists and three flags, and
 * products arrive later through the store flow in init.
 */
class PaywallViewModel(
    private val context: App,
    private val legalRepository: LegalRepository,
    private val purchaseManager: PurchaseManager,
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
) : StateViewModel<PaywallState>(
    initialState = PaywallState(
        null,
        r_2.K(savedStateHandle).paywallType.videoUri,
        emptyList(),
        emptyList(),
        true,
        true,
        false,
    ),
) {
    private val inputParams: Paywall01InputParams = r_2.K(savedStateHandle)
    /**
     * Passed unchanged into every Close effect this class emits.
     */
    private val sourceParcelable: Parcelable? = inputParams.parcelablePayload
    private val sourceSource = inputParams.paywallType

    private val analyticsTracker = SubscriptionScreenTracker(analytics, 1)

    init {

        // The first product becomes the default product, and an empty list sets it to null while
        // still replacing productList.
        purchaseManager.productStore.products.onEach { products ->
            // Update state with the product list from store
            updateState {
                copy(
                    product = products.firstOrNull(),
                    productList = products,
                )
            }
        }.launchIn(viewModelScope)

        // Any event on this flow closes the paywall as subscribed, and the event's value is
        // ignored.
        purchaseManager.subscriptionEvents.onEach {
            emitEffect { PaywallEffect.Close(sourceParcelable, subscribed = true) }
        }.launchIn(viewModelScope)

        // Both collectors are attached before the refresh is launched, so products it publishes
        // reach the state.
        viewModelScope.launch {
            purchaseManager.refreshProducts()
        }
    }

    /**
     * Maps each purchase info to its billing period, for example QUARTERLY becomes THREE_MONTHS;
     * the when has no else branch, so a new PurchaseInfo value needs its own branch here.
     */
    private fun PurchaseInfo.getPurchase() = when (this) {
        PurchaseInfo.WEEKLY -> BillingPeriod.WEEKLY
        PurchaseInfo.MONTHLY -> BillingPeriod.MONTHLY
        PurchaseInfo.QUARTERLY -> BillingPeriod.THREE_MONTHS
        PurchaseInfo.SIX_MONTHLY -> BillingPeriod.SIX_MONTHS
        PurchaseInfo.YEARLY -> BillingPeriod.ANNUAL
        PurchaseInfo.LIFETIME -> BillingPeriod.LIFETIME
    }

    /**
     * Builds the analytics snapshot of the plan being shown. With all plans shown it uses
     * selectedItem(), otherwise the first visible item. With no item, the period, price and
     * product id are all null.
     */
    fun currentSubscription(): SubscriptionInfo {
        val value = state.value
        val selectedItem = if (value.showAllPlans) value.selectedItem() else value.visibleItems.firstOrNull()
        val sourceForAnalytics = inputParams.subScreenSource

        val billingPeriod = selectedItem?.purchaseInfo?.getPurchase()
        val price = selectedItem?.let { item ->
            val x = (item.productId?.split("_")?.lastOrNull())
            x?.toFloatOrNull()
        }
        val productId = selectedItem?.productId
        val productType = SubscriptionProductType.PRO
        val planType = PlanType.REGULAR

        return SubscriptionInfo(
            source = sourceForAnalytics,
            period = billingPeriod,
            price = price,
            productId = productId,
        )
    }

    /**
     * Lists the id of every item in allItems as alternatives, the chosen one included. The
     * productId is null for close and toggle events.
     */
    fun buildSubscriptionAction(productId: String?): SubscriptionActionId {
        val alternativeOptions = state.value.allItems.map {
            it.productId
        }
        return SubscriptionActionId(
            productId = productId,
            alternativeOptions = alternativeOptions
        )
    }

    override fun handleEvent(action: UiAction) {
        when (action) {
            is PaywallAction.CloseTap -> {
                emitEffect { PaywallEffect.Close(sourceParcelable) }
            }

            PaywallAction.BackTap -> emitEffect { PaywallEffect.Back }

            // Continue and Subscribe both record a close event with no chosen product and then
            // dismiss without the subscribed flag. CloseTap dismisses without tracking anything.
            PaywallAction.ContinueTap -> {
                val subscription1 = currentSubscription()
                val action1 = buildSubscriptionAction(null)
                analyticsTracker.trackSubscriptionClose(subscription1, action1)

                emitEffect { PaywallEffect.Close(sourceParcelable) }
            }

            PaywallAction.PrivacyTap -> {
                analyticsTracker.trackPrivacyPolicyTap()
                emitEffect { PaywallEffect.OpenPrivacyPolicy(legalRepository.privacyPolicyUrl) }
            }

            is PaywallAction.ProductSelect -> {
                val item = action.item
                // Swaps in the tapped item for the list entry with the same product id and leaves
                // the other entries as they are. This happens before the snapshot is taken for
                // analytics.
                updateState {
                    copy(
                        productList = productList.map {
                            if (it.productId == item.productId) item else it
                        },
                    )
                }
                val subscription = currentSubscription()
                val action1 = buildSubscriptionAction(item.productId)
                analyticsTracker.trackOptionTap(subscription, action1)
                purchase(action.activity, item.productId)
            }

            is PaywallAction.PurchaseTap -> {
                // Uses selectedItem() whatever showAllPlans is, unlike currentSubscription.
                val selectedItem = state.value.selectedItem()
                val selectedProductId = selectedItem!!.productId
                val subscription = currentSubscription()
                val action1 = buildSubscriptionAction(selectedProductId)
                analyticsTracker.trackSubscriptionTap(subscription, action1)
                purchase(action.activity, selectedProductId)
            }

            PaywallAction.SubscribeTap -> {
                val subscription = currentSubscription()
                val action1 = buildSubscriptionAction(null)
                analyticsTracker.trackSubscriptionClose(subscription, action1)
                emitEffect { PaywallEffect.Close(sourceParcelable) }
            }

            PaywallAction.TermsTap -> {
                analyticsTracker.trackTermsOfUseTap()
                emitEffect { PaywallEffect.OpenTerms(legalRepository.termsOfUseUrl) }
            }

            is PaywallAction.AllPlansToggle -> {
                // Nothing runs when the requested value equals the current one, so repeated
                // toggles send no duplicate show or hide events.
                if (state.value.showAllPlans != action.enabled) {
                    updateState { copy(showAllPlans = action.enabled) }
                    if (action.enabled) {
                        analyticsTracker.trackAllPlansShowTap(currentSubscription(), buildSubscriptionAction(null))
                    } else {
                        analyticsTracker.trackAllPlansHideTap(currentSubscription(), buildSubscriptionAction(null))
                    }
                }
            }

            is PaywallAction.TrialToggle -> {

                // Unlike the all-plans toggle, this has no equality check, so every toggle action
                // updates the state and is tracked.
                updateState { copy(trialEnabled = action.enabled) }
                if (action.enabled) {
                    analyticsTracker.trackTrialToggleOnTap(currentSubscription(), buildSubscriptionAction(null))
                } else {
                    analyticsTracker.trackTrialToggleOffTap(currentSubscription(), buildSubscriptionAction(null))
                }
            }

            is PaywallAction.ProductTap -> {
                // Always buys the first visible item, whatever the selection or the all-plans
                // flag.
                val selectedItem = state.value.visibleItems.firstOrNull()
                val selectedProductId = selectedItem!!.productId
                val subscription = currentSubscription()
                val action1 = buildSubscriptionAction(selectedProductId)
                analyticsTracker.trackSubscriptionTap(subscription, action1)
                purchase(action.activity, selectedProductId)
            }
        }
    }

    /**
     * Marks the purchase as in progress before launching the purchase flow in viewModelScope,
     * which cancels the flow if the view model is cleared.
     */
    fun purchase(activity: Activity, productId: String) {
        updateState { copy(purchaseInProgress = true) }
        viewModelScope.launch {
            purchaseManager.launchPurchaseFlow(activity, productId)
        }
    }
}
