package app.billing3;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptors of the billing service, built on first use and cached. No file names the
 * service's full name; "app.billing.BillingService" is this app's choice, after the package the
 * coroutine stub named. ProcessPurchase is not here: its reply, PurchaseResult, is not written yet.
 */
public final class BillingServiceGrpc {
    public static final String SERVICE_NAME = "app.billing.BillingService";

    private static volatile MethodDescriptor<EmptyMessage, SubscriptionState> getGetSubscriptionStatusMethod;

    private BillingServiceGrpc() {
    }

    public static MethodDescriptor<EmptyMessage, SubscriptionState> getGetSubscriptionStatusMethod() {
        MethodDescriptor<EmptyMessage, SubscriptionState> method = getGetSubscriptionStatusMethod;
        if (method == null) {
            synchronized (BillingServiceGrpc.class) {
                method = getGetSubscriptionStatusMethod;
                if (method == null) {
                    method = MethodDescriptor.<EmptyMessage, SubscriptionState>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetSubscriptionStatus"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(EmptyMessage.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(SubscriptionState.getDefaultInstance()))
                        .build();
                    getGetSubscriptionStatusMethod = method;
                }
            }
        }
        return method;
    }
}
