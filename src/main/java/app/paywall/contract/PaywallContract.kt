package app.paywall.contract

import android.app.Activity
import android.net.Uri
import app.billing2.PurchaseInfo
import mvi.AnalysisState
import mvi.UiAction

/** One product of the paywall: its id, the price Play shows for it and the period it buys. */
data class PaywallProduct(
    val productId: String,
    val price: String,
    val purchaseInfo: PurchaseInfo?,
    val isSelected: Boolean = false,
)

/**
 * The paywall screen's state. While all plans are hidden only the products named in
 * visibleProductIds are shown.
 */
data class PaywallState(
    val product: PaywallProduct?,
    val videoUri: Uri,
    val productList: List<PaywallProduct>,
    val visibleProductIds: List<String>,
    val showAllPlans: Boolean,
    val trialEnabled: Boolean,
    val purchaseInProgress: Boolean,
) : AnalysisState {
    val allItems: List<PaywallProduct> get() = productList

    val visibleItems: List<PaywallProduct>
        get() = if (showAllPlans) productList else productList.filter { it.productId in visibleProductIds }

    /** The product the user picked, else the default one. */
    fun selectedItem(): PaywallProduct? = productList.firstOrNull { it.isSelected } ?: product
}

/** What the user does on the paywall, handed to PaywallViewModel. */
sealed interface PaywallAction : UiAction {
    data object CloseTap : PaywallAction
    data object BackTap : PaywallAction
    data object ContinueTap : PaywallAction
    data object PrivacyTap : PaywallAction
    data object SubscribeTap : PaywallAction
    data object TermsTap : PaywallAction
    data class ProductSelect(val activity: Activity, val item: PaywallProduct) : PaywallAction
    data class PurchaseTap(val activity: Activity) : PaywallAction
    data class ProductTap(val activity: Activity) : PaywallAction
    data class AllPlansToggle(val enabled: Boolean) : PaywallAction
    data class TrialToggle(val enabled: Boolean) : PaywallAction
}
