/*
 * Keeps billing state in the "billing_prefs" preferences store: a set of processed token strings
 * and a subscription status held as a JSON string. Reads decode that string with the
 * SerializableType serializer, and writes encode with the same one so stored values can be read
 * back.
 */
package billing

import com.google.common.util.concurrent.preferenceOf
import kotlinx.serialization.json.Json
import app.core.models.SealedObjectSerializer
import app.core.models.SerializableType
import app.prefs.PrefsBase
import veltenix.app.App

class BillingPrefs(context: App, val json: Json) : PrefsBase(context, "billing_prefs") {
    private var _subscriptionStatus: String? by preferenceOf(prefs, "subscription_status", null)
    /**
     * Starts as an empty set when nothing has been stored yet.
     */
    var processedTokens: Set<String> by preferenceOf(prefs, "processed_tokens", emptySet())

    fun getSubscriptionStatus(): SerializableType {
        val status = _subscriptionStatus
        return if (status != null) {
            // An unreadable stored value falls back to the default status
            runCatching {
                json.decodeFromString(SerializableType.Companion.serializer(), status) as SerializableType
            }.getOrElse {
                SealedObjectSerializer.INSTANCE
            }
        } else {
            // A status that was never set also yields this default.
            SealedObjectSerializer.INSTANCE
        }
    }
    fun setSubscriptionStatus(value: SerializableType) {
        // This serializer must match the one used for decoding, or stored values turn into the
        // default.
        this._subscriptionStatus = json.encodeToString(SerializableType.Companion.serializer() as serialization.Serializer<SerializableType>, value)
    }
}
