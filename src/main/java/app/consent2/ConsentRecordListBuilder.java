package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of ConsentRecordList; ConsentRecordList's NEW_BUILDER case passes its default instance here.
 */
public final class ConsentRecordListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConsentRecordListBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
