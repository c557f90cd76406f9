/*
 * Gives gRPC clients the billing service's two unary call descriptors, GetSubscriptionStatus and
 * ProcessPurchase, each built lazily and cached in a static field. Both getters take the same
 * class lock, so only one descriptor is built at a time, and after the first call each returns its
 * cached instance without locking. Full names join SERVICE_NAME and the method name, for example
 * "app.billing.BillingService/ProcessPurchase". ProcessPurchase's reply marshaller uses
 * PurchaseResult's default instance, imported from app.billing, while its request type
 * PurchaseData comes from this package.
 */
package app.billing3;

import app.billing.PurchaseResult;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptors of the billing service, built on first use and cached. No file names the
 * service's full name; "app.billing.BillingService" is this app's choice, after the package the
 * coroutine stub named. ProcessPurchase answers with app.billing.PurchaseResult.
 */
public final class BillingServiceGrpc {
    public static final String SERVICE_NAME = "app.billing.BillingService";

    /**
     * Volatile, so a thread that reads the field without the lock sees a descriptor that another
     * thread has fully built.
     */
    private static volatile MethodDescriptor<EmptyMessage, SubscriptionState> getGetSubscriptionStatusMethod;
    /**
     * Volatile for the same reason; it has its own field, so the two descriptors are cached
     * independently.
     */
    private static volatile MethodDescriptor<PurchaseData, PurchaseResult> getProcessPurchaseMethod;

    private BillingServiceGrpc() {
    }

    /**
     * Unary call with EmptyMessage in and SubscriptionState out; its full name is
     * "app.billing.BillingService/GetSubscriptionStatus".
     */
    public static MethodDescriptor<EmptyMessage, SubscriptionState> getGetSubscriptionStatusMethod() {
        MethodDescriptor<EmptyMessage, SubscriptionState> method = getGetSubscriptionStatusMethod;
        if (method == null) {
            synchronized (BillingServiceGrpc.class) {
                // Second check under the lock, because another thread may have stored the
                // descriptor while this one waited.
                method = getGetSubscriptionStatusMethod;
                if (method == null) {
                    method = MethodDescriptor.<EmptyMessage, SubscriptionState>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetSubscriptionStatus"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(EmptyMessage.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(SubscriptionState.getDefaultInstance()))
                        .build();
                    // Written only after build() has finished, so the shared field is never seen
                    // half set up.
                    getGetSubscriptionStatusMethod = method;
                }
            }
        }
        return method;
    }

    /** Registers a store purchase (token, product) for the calling user. */
    public static MethodDescriptor<PurchaseData, PurchaseResult> getProcessPurchaseMethod() {
        // Lock-free first read, so callers pay for synchronization only until the descriptor
        // exists.
        MethodDescriptor<PurchaseData, PurchaseResult> method = getProcessPurchaseMethod;
        if (method == null) {
            synchronized (BillingServiceGrpc.class) {
                // Recheck under the lock, so at most one thread builds this descriptor.
                method = getProcessPurchaseMethod;
                if (method == null) {
                    method = MethodDescriptor.<PurchaseData, PurchaseResult>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ProcessPurchase"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(PurchaseData.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(PurchaseResult.getDefaultInstance()))
                        .build();
                    // Once this is stored, every later caller gets this same instance.
                    getProcessPurchaseMethod = method;
                }
            }
        }
        return method;
    }
}
