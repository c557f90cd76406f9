package app.proto;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptor of the upload service, built on first use and cached. No file names the
 * service's full name; "app.upload.UploadService" is this app's choice, after the package the
 * coroutine stub named.
 */
@SuppressWarnings("unchecked")
public final class UploadServiceGrpc {
    public static final String SERVICE_NAME = "app.upload.UploadService";

    private static volatile MethodDescriptor<UploadUrlRequest, UploadUrlResponse> getGetUploadURLMethod;

    private UploadServiceGrpc() {
    }

    public static MethodDescriptor<UploadUrlRequest, UploadUrlResponse> getGetUploadURLMethod() {
        MethodDescriptor<UploadUrlRequest, UploadUrlResponse> method = getGetUploadURLMethod;
        if (method == null) {
            synchronized (UploadServiceGrpc.class) {
                method = getGetUploadURLMethod;
                if (method == null) {
                    method = MethodDescriptor.<UploadUrlRequest, UploadUrlResponse>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetUploadURL"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(UploadUrlRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(UploadUrlResponse.getDefaultInstance()))
                        .build();
                    getGetUploadURLMethod = method;
                }
            }
        }
        return method;
    }
}
