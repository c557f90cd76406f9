/*
 * Builds Size2 messages; each setter copies the working message if it is still shared, then stores
 * the value through Size2's static setter.
 */
package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SizeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setHeight(int value) {
        // Skipping this copy could change a message already returned by build.
        copyOnWrite();
        Size2.setHeight((Size2) instance, value);
    }

    public final void setWidth(int value) {
        copyOnWrite();
        Size2.setWidth((Size2) instance, value);
    }

    public SizeBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
