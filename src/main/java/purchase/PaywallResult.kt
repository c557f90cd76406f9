package purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the paywall screen sends back to the screen that opened it. Each result carries the
 * payload the opener passed in, so the opener can resume what it was doing.
 */
sealed class PaywallResult : Parcelable {
    abstract val payload: Parcelable?

    fun payload(): Parcelable? = payload

    /**
     * True when the user already has an active subscription, so the flow goes on without a new
     * purchase.
     */
    fun isSubscribed(): Boolean = this is AlreadySubscribed

    fun isSkippable(): Boolean = isSubscribed()

    fun isSuccessful(): Boolean = isSubscribed()
}

@Parcelize
data class SubscriptionPurchased(override val payload: Parcelable? = null) : PaywallResult()

@Parcelize
data class AlreadySubscribed(override val payload: Parcelable? = null) : PaywallResult()

@Parcelize
data class PurchaseCancelled(override val payload: Parcelable? = null) : PaywallResult()
