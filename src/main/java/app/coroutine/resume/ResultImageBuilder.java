/*
 * Builds ResultImage messages from the default instance that ResultImage's NEW_BUILDER case passes
 * in. It adds no field setters.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultImageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResultImageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
