package app.core.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.Serializer

/**
 * The pro subscription status: the product bought, where it was bought, when, and until when it
 * runs (the purchase time plus the product's billing period; SaveSubscription).
 */
@Serializable
data class Pro(
    val productId: String,
    val provider: Provider,
    val purchaseTime: Long,
    val expiresAt: Long,
) : SerializableType

/** Pro's generated serializer, under the name SerializerHolder uses. */
object ProSerializer : Serializer<Pro>, KSerializer<Pro> by Pro.serializer()
