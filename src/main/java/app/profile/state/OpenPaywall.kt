/*
 * Navigation event that opens a paywall with the given configuration; its equality, hash and text
 * all depend only on that configuration value.
 */
package app.profile.state

import paywall.PaywallConfig

internal class OpenPaywall(
    val paywallType: PaywallConfig
) : NavigationEvent

{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenPaywall) return false
        if (paywallType != other.paywallType) return false
        return true
    }

    override fun hashCode(): Int {
        return paywallType.hashCode()
    }

    override fun toString(): String {
        return "OpenPaywall(paywallType=" + paywallType + ")"
    }
}
