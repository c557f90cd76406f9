/*
 * Builds the gRPC descriptor of the unary CheckAppStatus call, which sends PlatformInfo and
 * receives StatusInfo. It is built once per process, and every later caller gets the same object.
 * Double-checked locking on the class stops two threads that call it at the same time from each
 * building a descriptor.
 */
package app.status.grpc;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptor of the app status service, built on first use and cached. No file names the
 * service's full name; "app.status.grpc.AppStatusService" is this app's choice.
 */
public final class AppStatusServiceGrpc {
    public static final String SERVICE_NAME = "app.status.grpc.AppStatusService";

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built descriptor, not a
     * partly published one.
     */
    private static volatile MethodDescriptor<PlatformInfo, StatusInfo> getCheckAppStatusMethod;

    private AppStatusServiceGrpc() {
    }

    public static MethodDescriptor<PlatformInfo, StatusInfo> getCheckAppStatusMethod() {
        MethodDescriptor<PlatformInfo, StatusInfo> method = getCheckAppStatusMethod;
        if (method == null) {
            synchronized (AppStatusServiceGrpc.class) {
                // Read again under the lock, because another thread may have built the descriptor
                // while this one waited.
                method = getCheckAppStatusMethod;
                if (method == null) {
                    method = MethodDescriptor.<PlatformInfo, StatusInfo>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CheckAppStatus"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(PlatformInfo.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(StatusInfo.getDefaultInstance()))
                        .build();
                    getCheckAppStatusMethod = method;
                }
            }
        }
        return method;
    }
}
