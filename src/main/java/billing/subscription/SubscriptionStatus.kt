package billing.subscription

import app.billing2.PurchaseInfo
import app.core.models.Pro
import app.core.models.SerializableType
import billing.BillingPrefs
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/*
 * The names SubscriptionRepository's callers use. The pro state is read from the repository's
 * stored status, which only a registered purchase turns into a Pro (SaveSubscription); registering
 * and the synced check run the repository's protected members.
 */

/** True while the stored subscription status is a Pro. */
fun SubscriptionRepository.proStatus(): StateFlow<Boolean> =
    subscriptionsStore.map { it is Pro }.stateIn(applicationScope, SharingStarted.Eagerly, subscriptionsStore.value is Pro)

fun SubscriptionRepository.premiumState(): StateFlow<Boolean> = proStatus()

fun SubscriptionRepository.isPremium(): Boolean = subscriptionsStore.value is Pro

suspend fun SubscriptionRepository.checkSubscription(): Boolean = isPremium()

suspend fun SubscriptionRepository.hasActiveSubscription(): Boolean = isPremium()

/** Whether the backend's status is a Pro (the repository's protected fetch of the current status). */
suspend fun SubscriptionRepository.isPurchaseSynced(): Boolean = c() is Pro

/**
 * Registers a Play purchase through the repository's protected save; the purchase's billing period
 * (ISO 8601, null for a one-time product) gives the length the subscription runs.
 */
suspend fun SubscriptionRepository.registerPurchase(
    productId: String,
    purchaseToken: String,
    queryPurchaseTime: Long,
    billingPeriod: String?,
    isSubscription: Boolean,
) = d(
    productId,
    purchaseToken,
    queryPurchaseTime,
    when (billingPeriod) {
        "P1W" -> PurchaseInfo.WEEKLY
        "P1M" -> PurchaseInfo.MONTHLY
        "P3M" -> PurchaseInfo.QUARTERLY
        "P6M" -> PurchaseInfo.SIX_MONTHLY
        "P1Y" -> PurchaseInfo.YEARLY
        null -> PurchaseInfo.LIFETIME
        else -> null
    },
    isSubscription,
)

/** The stored subscription status, as the repository and its requests read and write it. */
var BillingPrefs.subscriptionStatus: SerializableType
    get() = getSubscriptionStatus()
    set(value) = setSubscriptionStatus(value)
