/*
 * Lazily builds and caches the two unary gRPC method descriptors of the consents service, one per
 * getter, each in its own volatile static field. Both getters use double-checked locking on the
 * class monitor, so each descriptor is built at most once and then reused on every call. The first
 * builds of the two descriptors wait on that one monitor in turn. Requests and replies are
 * marshalled as lite protobuf messages through their default instances.
 */
package app.consent2;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptors of the consents service, built on first use and cached. No file names the
 * service's full name; "app.consents.ConsentsService" is this app's choice, after the package the
 * coroutine stub named.
 */
public final class ConsentsServiceMethods {
    /**
     * Prefix of every full method name. generateFullMethodName joins it to the call name with a
     * slash, giving "app.consents.ConsentsService/GetConsents", so changing it changes the path of
     * every call.
     */
    public static final String SERVICE_NAME = "app.consents.ConsentsService";

    /**
     * Null until the first getter call. Volatile, so a thread reading it without the lock sees
     * either null or the fully built descriptor.
     */
    private static volatile MethodDescriptor<ConsentEmpty, ConsentRecordList> getGetConsentsMethod;
    private static volatile MethodDescriptor<ConsentStateList, ConsentRecordBatch> getUpdateConsentsMethod;

    private ConsentsServiceMethods() {
    }

    /** All consent records of the signed-in user. */
    public static MethodDescriptor<ConsentEmpty, ConsentRecordList> getGetConsentsMethod() {
        MethodDescriptor<ConsentEmpty, ConsentRecordList> method = getGetConsentsMethod;
        if (method == null) {
            synchronized (ConsentsServiceMethods.class) {
                // Read again under the lock because another thread may have stored the descriptor
                // between the first check and taking the monitor; this keeps a second one from
                // being built.
                method = getGetConsentsMethod;
                if (method == null) {
                    method = MethodDescriptor.<ConsentEmpty, ConsentRecordList>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetConsents"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(ConsentEmpty.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(ConsentRecordList.getDefaultInstance()))
                        .build();
                    // Stored only after build() returns, so the field goes from null straight to a
                    // complete descriptor.
                    getGetConsentsMethod = method;
                }
            }
        }
        // Returns the local copy, so the fast path reads the volatile field just once.
        return method;
    }

    /** Records the given consent versions and answers with the records as stored. */
    public static MethodDescriptor<ConsentStateList, ConsentRecordBatch> getUpdateConsentsMethod() {
        MethodDescriptor<ConsentStateList, ConsentRecordBatch> method = getUpdateConsentsMethod;
        if (method == null) {
            synchronized (ConsentsServiceMethods.class) {
                method = getUpdateConsentsMethod;
                if (method == null) {
                    method = MethodDescriptor.<ConsentStateList, ConsentRecordBatch>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateConsents"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(ConsentStateList.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(ConsentRecordBatch.getDefaultInstance()))
                        .build();
                    getUpdateConsentsMethod = method;
                }
            }
        }
        return method;
    }
}
