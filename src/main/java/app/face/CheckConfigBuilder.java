package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of CheckConfig; CheckConfig's NEW_BUILDER case passes its default instance here.
 */
public final class CheckConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CheckConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
