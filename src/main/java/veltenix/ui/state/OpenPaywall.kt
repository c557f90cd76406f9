/*
 * Screen effect carrying the paywall source, the paywall config and an optional parcelable
 * payload.
 */
package veltenix.ui.state

import android.os.Parcelable
import paywall.PaywallConfig
import user.model.SubScreenSource

internal data class OpenPaywall(
    val subScreenSource: SubScreenSource,
    val paywallType: PaywallConfig,
    val parcelablePayload: Parcelable?,
) : ScreenEffect
