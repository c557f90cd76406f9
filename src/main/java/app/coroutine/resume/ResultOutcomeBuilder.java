/*
 * Builds ResultOutcome messages from the default instance that ResultOutcome's NEW_BUILDER case
 * passes in. It adds no setters.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultOutcomeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResultOutcomeBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
