/*
 * Builder for ResultList, created by the message's NEW_BUILDER branch around the shared default
 * instance.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResultListBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
