package app.coroutine;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptor of the geo service, built on first use and cached. No file names the
 * service's full name; "app.geo.GeoService" is this app's choice, after the package the coroutine
 * stub named.
 */
public final class GeoServiceGrpc {
    public static final String SERVICE_NAME = "app.geo.GeoService";

    private static volatile MethodDescriptor<EmptyMessage, LocationInfo> getGetLocaleMethod;

    private GeoServiceGrpc() {
    }

    public static MethodDescriptor<EmptyMessage, LocationInfo> getGetLocaleMethod() {
        MethodDescriptor<EmptyMessage, LocationInfo> method = getGetLocaleMethod;
        if (method == null) {
            synchronized (GeoServiceGrpc.class) {
                method = getGetLocaleMethod;
                if (method == null) {
                    method = MethodDescriptor.<EmptyMessage, LocationInfo>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetLocale"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(EmptyMessage.defaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(LocationInfo.defaultInstance()))
                        .build();
                    getGetLocaleMethod = method;
                }
            }
        }
        return method;
    }
}
