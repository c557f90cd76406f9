/*
 * Talks to the backend's billing service through one stub built over the given channel.
 * fetchSubscription reads the caller's status and maps it to a Pro or the no-subscription object,
 * and saveSubscription sends a Google Play purchase. Both wait in networkChecker before their
 * call, and neither catches errors, so a failed call throws to the caller.
 */
package billing.subscription

import app.billing3.EmptyMessage
import app.billing3.PaymentProvider
import app.billing3.PurchaseData
import app.billing3.PurchaseInfo
import app.core.models.Pro
import app.core.models.Provider
import app.core.models.SealedObjectSerializer
import app.core.models.SerializableType
import app.network.NetworkChecker
import app.network.toMillis
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import app.rpc.stubs.VeltenixCoroutineStub

/**
 * The backend's billing service (SubscriptionRepository's data source): each call waits for the
 * network and sends one request.
 */
class SubscriptionRemoteSource(
    private val networkChecker: NetworkChecker,
    channel: Channel,
) {
    private val stub = VeltenixCoroutineStub(channel, CallOptions.DEFAULT, 5)

    /** The caller's subscription status: a Pro while a subscription runs, else no subscription. */
    suspend fun fetchSubscription(): SerializableType {
        networkChecker.awaitNetwork()
        val state = stub.getSubscriptionStatus(EmptyMessage.getDefaultInstance(), Metadata())
        // A reply without a subscription type yields the shared no-subscription object, and none
        // of its other fields are read.
        if (!state.hasSubscriptionType()) return SealedObjectSerializer.INSTANCE
        val subscription = state.subscription
        return Pro(
            subscription.productId,
            when (subscription.provider) {
                PaymentProvider.PAYMENT_PROVIDER_APPLE -> Provider.APPLE
                PaymentProvider.PAYMENT_PROVIDER_STRIPE -> Provider.STRIPE
                PaymentProvider.PAYMENT_PROVIDER_PADDLE -> Provider.PADDLE
                else -> Provider.GOOGLE
            },
            subscription.startedAt.toMillis(),
            subscription.expiresAt.toMillis(),
        )
    }

    /** Registers a Google Play purchase (its token) for the caller. */
    suspend fun saveSubscription(productId: String, orderId: String, autoRenew: Boolean) {
        networkChecker.awaitNetwork()
        val info = PurchaseInfo.newBuilder().apply {
            // The orderId argument is sent as the purchase token, and autoRenew is sent as the
            // is-subscription flag.
            setPurchaseToken(orderId)
            setProductId(productId)
            setIsSubscription(autoRenew)
        }.build() as PurchaseInfo
        val data = PurchaseData.newBuilder().apply { setAndroid(info) }.build() as PurchaseData
        stub.processPurchase(data, Metadata())
    }
}
