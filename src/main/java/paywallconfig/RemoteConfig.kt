package paywallconfig

import kotlinx.serialization.Serializable

/**
 * The "config" of a "paywall_01" placement in the remote config. Every field may be left out: the
 * paywall then takes the built-in video, trial switch and products.
 */
@Serializable
data class RemoteConfig(
    val uri: String? = null,
    val primaryToggle: Boolean? = null,
    val secondaryToggle: Boolean? = null,
    val primaryId: String? = null,
    val secondaryId: String? = null,
    val ids: List<String>? = null,
)
