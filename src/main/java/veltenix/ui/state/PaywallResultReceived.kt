/*
 * Screen event that delivers a paywall result to the screen.
 */
package veltenix.ui.state

import purchase.PaywallResult

internal data class PaywallResultReceived(
    val paywallResult: PaywallResult
) : ScreenEvent
