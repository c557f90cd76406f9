/*
 * Settings effect naming the paywall config and source screen; the profile payload is optional and
 * defaults to null.
 */
package app.ui.settings

import app.navigation7.CreateProfilePaywallPayload
import paywall.PaywallConfig
import user.model.SubScreenSource

data class OpenPaywall(
    val paywallType: PaywallConfig,
    val subScreenSource: SubScreenSource,
    val parcelablePayload: CreateProfilePaywallPayload? = null
) : SettingsEffect
