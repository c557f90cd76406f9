/*
 * Navigation action pairing a dialog payload with a paywall configuration.
 */
package navigation3

import dorbetia.DialogPayload
import paywall.PaywallConfig

data class OpenPaywall(
    val parcelablePayload: DialogPayload,
    val paywallType: PaywallConfig
) : NavigationAction
