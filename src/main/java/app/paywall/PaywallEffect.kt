package app.paywall

import android.os.Parcelable

/**
 * One-off effects of the paywall: leave it (handing back the caller's payload; [Close.subscribed] when
 * a subscription event closed it) or open a legal page.
 */
sealed interface PaywallEffect {
    data class Close(val payload: Parcelable?, val subscribed: Boolean = false) : PaywallEffect
    data object Back : PaywallEffect
    data class OpenPrivacyPolicy(val url: String) : PaywallEffect
    data class OpenTerms(val url: String) : PaywallEffect
}
