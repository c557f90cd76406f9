package app.debug.model

import com.android.billingclient.api.Purchase

/** The app's version, shown in the debug menu's INFO section. */
data class AppInfoData(val versionName: String, val versionCode: Long)

/** What the debug menu's subscription section shows. */
sealed interface SubscriptionData {
    /** A one-time (lifetime) purchase, which the menu can consume. */
    data class LifetimeSubscription(val purchase: Purchase) : SubscriptionData

    /** A renewable subscription, whose Play Store page the menu opens. */
    data class RenewableSubscription(val productId: String) : SubscriptionData

    /** Nothing bought. */
    data object NoSubscriptions : SubscriptionData
}

/** One section of the debug menu's main screen. */
sealed interface SectionData {
    data class AppInfoSection(val data: AppInfoData) : SectionData

    data object RemoteConfigSection : SectionData

    data class Subscription(val data: SubscriptionData) : SectionData
}

/** The sections of the debug menu's main screen, in order. */
data class SectionHolder(val sections: List<SectionData>)
