package app.coroutine.resume;

import app.face.Timestamps;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VeltenixResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final VeltenixResponse DEFAULT_INSTANCE = new VeltenixResponse();
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LIFETIME_FIELD_NUMBER = 5;
    private static volatile Parser<VeltenixResponse> PARSER = null;
    public static final int VELTENIX_INPUTS_FIELD_NUMBER = 2;
    public static final int RESULTS_FIELD_NUMBER = 3;
    public static final int STATUS_FIELD_NUMBER = 4;
    private int bitField0_;
    private Timestamps lifetime_;
    private VeltenixInputs veltenixInputs_;
    private String id_ = "";
    private Internal.ProtobufList<ResultOutcome> results_ = GeneratedMessageLite.emptyProtobufList();
    private int status_;

    // Default instance handed to new builders.
    public static VeltenixResponse builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VeltenixResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getId() {
        return this.id_;
    }

    public final Timestamps getLifetime() {
        Timestamps timestamps = this.lifetime_;
        return timestamps == null ? Timestamps.getDefaultInstance() : timestamps;
    }

    public final VeltenixInputs getVeltenixInputs() {
        VeltenixInputs veltenixInputs = this.veltenixInputs_;
        return veltenixInputs == null ? VeltenixInputs.getDefaultInstance() : veltenixInputs;
    }

    public final Internal.ProtobufList<ResultOutcome> getResultsList() {
        return this.results_;
    }

    public final ResultStatus getStatus() {
        int status = this.status_;
        ResultStatus result;
        if (status == 0) {
            result = ResultStatus.RESULT_STATUS_UNSPECIFIED;
        } else if (status == 1) {
            result = ResultStatus.RESULT_STATUS_SUCCESS;
        } else if (status == 2) {
            result = ResultStatus.RESULT_STATUS_PROCESSING;
        } else if (status == 3) {
            result = ResultStatus.RESULT_STATUS_FAIL;
        } else {
            result = null;
        }
        // Numbers without a known status map to UNRECOGNIZED.
        return result == null ? ResultStatus.UNRECOGNIZED : result;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VeltenixResponse();
            case NEW_BUILDER:
                return new VeltenixResponseBuilder(builderDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "id_", "veltenixInputs_", "results_", ResultOutcome.class, "status_", "lifetime_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u001b\u0004\f\u0005\u1009\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VeltenixResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (VeltenixResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(VeltenixResponse.class, DEFAULT_INSTANCE);
    }
}
