package app.rpc.stubs;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptor of the parsing service, built on first use and cached: ParseImage takes the
 * image's URL (ImageSource) and answers the faces found in it (DetectionResponse). No file names the
 * service's full name; "app.rpc.stubs.ParsingService" is this app's choice.
 */
public final class ParsingServiceMethods {
    public static final String SERVICE_NAME = "app.rpc.stubs.ParsingService";

    private static volatile MethodDescriptor<ImageSource, DetectionResponse> getParseImageMethod;

    private ParsingServiceMethods() {
    }

    public static MethodDescriptor<ImageSource, DetectionResponse> getParseImageMethod() {
        MethodDescriptor<ImageSource, DetectionResponse> method = getParseImageMethod;
        if (method == null) {
            synchronized (ParsingServiceMethods.class) {
                method = getParseImageMethod;
                if (method == null) {
                    method = MethodDescriptor.<ImageSource, DetectionResponse>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ParseImage"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(ImageSource.getDefault()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(DetectionResponse.defaultInstance()))
                        .build();
                    getParseImageMethod = method;
                }
            }
        }
        return method;
    }
}
