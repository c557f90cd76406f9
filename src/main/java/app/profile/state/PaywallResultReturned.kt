/*
 * Profile action carrying the result returned from a paywall; two actions are equal when their
 * results are equal, and the hash and printed form come from that result.
 */
package app.profile.state

import purchase.PaywallResult

internal class PaywallResultReturned(
    val paywallResult: PaywallResult
) : ProfileAction

{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaywallResultReturned) return false
        if (paywallResult != other.paywallResult) return false
        return true
    }

    override fun hashCode(): Int {
        return paywallResult.hashCode()
    }

    override fun toString(): String {
        return "PaywallResultReturned(paywallResult=" + paywallResult + ")"
    }
}
