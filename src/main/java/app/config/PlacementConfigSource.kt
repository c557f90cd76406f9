/*
 * Resolves the paywall config for a placement from a remote JSON string, with a built-in config as
 * fallback. fetchConfig looks up the string under the placement key, branches on its "template"
 * field and passes the nested "config" object to parseConfig. Failures anywhere in that path reach
 * its catch, which logs and returns defaultConfig.
 */
package app.config

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import app.logging.Logger2
import paywallconfig.PaywallConfigMapper
import billing.BillingProducts
import dispatchers.AppDispatchers
import dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import paywall.PaywallPlacement
import paywall.PaywallConfig
import paywallconfig.RemoteConfig
import veltenix.app.App
import util.rawResourceUri

class PlacementConfigSource(
  private val appContext: App,
  private val configProvider: ConfigProvider,
  private val dispatchersProvider: DispatchersProvider,
  private val json: Json,
) : ConfigSource {
  override fun getExtras(): Map<String, Any?> {
    return emptyMap()
  }

  suspend fun fetchConfig(
    placement: PaywallPlacement,
  ): PaywallConfig? = withContext((dispatchersProvider as AppDispatchers).io) {
    try {
      val configAsString = configProvider.getString(placement.key())
      val element = json.parseToJsonElement(configAsString)
      val jsonObject = element.jsonObject

      // A missing "template" key makes !! throw, and the catch below then returns the default
      // config.
      val templateOrdinal = jsonObject["template"]!!.jsonPrimitive.content
      // This is read before branching, so {"template":"skip"} with no "config" object throws here
      // and yields the default config, not null.
      val configJsonString = jsonObject.getValue("config").jsonObject.toString()

      // Only "skip" gives null. An unknown template such as "paywall_02" gets the built-in config.
      when (templateOrdinal) {
        "skip" -> null
        "paywall_01" -> parseConfig(configJsonString, placement)
        else -> defaultConfig(appContext, placement)
      }
    } catch (e: Exception) {
      Logger2.e(e, "problem to parse ${placement.key()} for placement = $placement")
      defaultConfig(appContext, placement)
    }
  }

  private fun parseConfig(
    configJsonString: String,
    placement: PaywallPlacement,
  ): PaywallConfig? {
    return try {
      PaywallConfigMapper.toPaywallConfig(
        json.decodeFromString(RemoteConfig.serializer(), configJsonString),
        appContext,
        placement.isSkippable()
      )
    } catch (e: Throwable) {
      Logger2.e(e, "problem to parse config = $configJsonString for placement = $placement")
      // Rethrown after logging, so fetchConfig logs a second time and falls back to defaultConfig.
      throw e
    }
  }

  // Built-in paywall used when the remote template is unknown or cannot be parsed.
  private fun defaultConfig(
    context: Context,
    placement: PaywallPlacement,
  ): PaywallConfig {
    val resources: Resources = context.resources
    val uri: Uri = resources.rawResourceUri(2131755013)
    val skippable = placement.isSkippable()
    // first() throws on an empty list. When defaultConfig is called from fetchConfig's catch, that
    // exception reaches the caller.
    val primaryId = (
      if ("release" in arrayOf("debug", "staging")) BillingProducts.debugPrimaryIds
      else BillingProducts.releasePrimaryIds
      ).first()
    val secondaryId = (
      if ("release" in arrayOf("debug", "staging")) BillingProducts.debugSecondaryIds
      else BillingProducts.releaseSecondaryIds
      ).first()
    val productIds =
      if ("release" in arrayOf("debug", "staging")) BillingProducts.debugProductIds
      else BillingProducts.releaseProductIds
    return PaywallConfig(uri, skippable, true, primaryId, secondaryId, productIds)
  }
}
