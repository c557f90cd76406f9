/*
 * Result item wrapping a PaywallResult delivered to the settings screen.
 */
package app.ui.settings

import purchase.PaywallResult

data class PaywallResultReturned(
    val paywallResult: PaywallResult
) : ResultItem
