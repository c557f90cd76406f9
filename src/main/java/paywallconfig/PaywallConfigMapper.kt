package paywallconfig

import android.net.Uri
import billing.BillingProducts
import paywall.PaywallConfig
import util.rawResourceUri
import veltenix.app.App

/** The paywall config a remote "paywall_01" entry describes (AppScreens' toPaywallConfig, which stays out with AppScreens). */
object PaywallConfigMapper {
    fun toPaywallConfig(config: RemoteConfig, context: App, z: Boolean): PaywallConfig {
        // A blank or missing uri falls back to the bundled video.
        val parsedUri = if (!config.uri.isNullOrBlank()) Uri.parse(config.uri) else context.resources.rawResourceUri(2131755013)
        // A missing primary toggle takes the caller's z, and a missing secondary toggle defaults to true.
        val primary = config.primaryToggle ?: z
        val secondary = config.secondaryToggle ?: true
        val debug = arrayOf("debug", "staging").contains("release")
        val first = config.primaryId ?: (if (debug) BillingProducts.debugPrimaryIds else BillingProducts.releasePrimaryIds).first()
        val second = config.secondaryId ?: (if (debug) BillingProducts.debugSecondaryIds else BillingProducts.releaseSecondaryIds).first()
        // An empty id list is treated like a missing one.
        val list = config.ids?.ifEmpty { null } ?: if (debug) BillingProducts.debugProductIds else BillingProducts.releaseProductIds
        return PaywallConfig(parsedUri, primary, secondary, first, second, list)
    }
}
