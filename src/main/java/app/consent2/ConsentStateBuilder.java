/*
 * Builds ConsentState messages: each setter first calls copyOnWrite so the edit lands on the
 * builder's own instance, then writes the field through ConsentState's static setter and returns
 * the builder for chaining.
 */
package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConsentStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * A null type throws NullPointerException when its number is read.
     */
    public final ConsentStateBuilder setType(ConsentType consentType) {
        copyOnWrite();
        ConsentState.setType((ConsentState) this.instance, consentType);
        return this;
    }

    public final ConsentStateBuilder setVersion(int i) {
        copyOnWrite();
        ConsentState.setVersion((ConsentState) this.instance, i);
        return this;
    }

    public ConsentStateBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
