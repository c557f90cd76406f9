package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of ConsentRecordBatch; ConsentRecordBatch's NEW_BUILDER case passes its default instance here.
 */
public final class ConsentRecordBatchBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConsentRecordBatchBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
