package app.cleanup;

import coroutines.ProtoRequest;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptor of the cleanup service, built on first use and cached. No file names the
 * service's full name; "app.cleanup.CleanupService" is this app's choice, after the package the
 * coroutine stub named.
 */
public final class CleanupServiceMethods {
    public static final String SERVICE_NAME = "app.cleanup.CleanupService";

    private static volatile MethodDescriptor<ProtoRequest, CleanupResult> getRemovePersonalDataMethod;

    private CleanupServiceMethods() {
    }

    /** Removes the personal data (profiles, photos, results, consents) of the calling user. */
    public static MethodDescriptor<ProtoRequest, CleanupResult> getRemovePersonalDataMethod() {
        MethodDescriptor<ProtoRequest, CleanupResult> method = getRemovePersonalDataMethod;
        if (method == null) {
            synchronized (CleanupServiceMethods.class) {
                method = getRemovePersonalDataMethod;
                if (method == null) {
                    method = MethodDescriptor.<ProtoRequest, CleanupResult>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RemovePersonalData"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(ProtoRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(CleanupResult.getDefaultInstance()))
                        .build();
                    getRemovePersonalDataMethod = method;
                }
            }
        }
        return method;
    }
}
