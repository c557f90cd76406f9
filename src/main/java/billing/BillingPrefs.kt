package billing

import com.google.common.util.concurrent.preferenceOf
import json.JsonCodec
import app.core.models.SealedObjectSerializer
import app.core.models.SerializableType
import app.prefs.PrefsBase
import veltenix.app.App

class BillingPrefs(context: App, val json: JsonCodec) : PrefsBase(context, "billing_prefs") {
    private var _subscriptionStatus: String? by preferenceOf(prefs, "subscription_status", null)
    private var processedTokens: Set<String> by preferenceOf(prefs, "processed_tokens", emptySet())

    /**
     * A missing stored value and an undecodable one both return SealedObjectSerializer.
     */
    fun getSubscriptionStatus(): SerializableType {
        val status = _subscriptionStatus
        return if (status != null) {
            // An unreadable stored value falls back to the default status
            runCatching {
                json.decode(status, SerializableType.serializer())
            }.getOrElse {
                SealedObjectSerializer
            }
        } else {
            SealedObjectSerializer
        }
    }
    fun setSubscriptionStatus(value: SerializableType) {
        // Stored as JSON text; getSubscriptionStatus reads it back with the same serializer.
        this._subscriptionStatus = json.encode(SerializableType.serializer(), value)
    }
}
