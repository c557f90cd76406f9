package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of Receipt; Receipt's NEW_BUILDER case passes its default instance here.
 */
public final class ReceiptBuilder extends GeneratedMessageLite.Builder<Receipt, ReceiptBuilder> implements MessageLiteOrBuilder {
    public ReceiptBuilder(GeneratedMessageLite defaultInstance) {
        super((Receipt) defaultInstance);
    }
}
