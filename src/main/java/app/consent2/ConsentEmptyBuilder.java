package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of ConsentEmpty; ConsentEmpty's NEW_BUILDER case passes its default instance here.
 */
public final class ConsentEmptyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConsentEmptyBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
