package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of ConsentRecord; ConsentRecord's NEW_BUILDER case passes its default instance here.
 */
public final class ConsentRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConsentRecordBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
