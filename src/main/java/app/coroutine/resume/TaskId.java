package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TaskId extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TaskId DEFAULT_INSTANCE = new TaskId();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<TaskId> PARSER;
    private String id_ = "";

    public static void setId(TaskId message, String value) {
        value.getClass();
        message.id_ = value;
    }

    // Default instance handed to new builders.
    public static TaskId builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TaskId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TaskId();
            case NEW_BUILDER:
                return new ValueMessageBuilder(builderDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"id_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TaskId> parser = PARSER;
                if (parser == null) {
                    synchronized (TaskId.class) {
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
        GeneratedMessageLite.registerDefaultInstance(TaskId.class, DEFAULT_INSTANCE);
    }
}
