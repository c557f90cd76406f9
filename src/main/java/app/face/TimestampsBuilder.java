package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of Timestamps; Timestamps's NEW_BUILDER case passes its default instance here.
 */
public final class TimestampsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimestampsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
