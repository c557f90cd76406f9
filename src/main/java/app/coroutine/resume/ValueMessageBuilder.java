/*
 * Builder whose setValue calls copyOnWrite and then stores the value through TaskId.setId, so it
 * must wrap a TaskId or the cast throws.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ValueMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setValue(String value) {
        copyOnWrite();
        TaskId.setId((TaskId) this.instance, value);
    }

    public ValueMessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
