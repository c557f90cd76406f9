/*
 * Cached locale stored as JSON; the @SerialName keys fix the stored field names, so renaming the
 * properties keeps existing data readable.
 */
package locale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("veltenix.app.core.network.locale.prefs.LocaleInfo")
data class LocaleInfo(
    @SerialName("country_code") val countryCode: String,
    @SerialName("cache_timestamp_in_millis") val cacheTimestampInMillis: Long,
)
