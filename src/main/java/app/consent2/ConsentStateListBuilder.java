/*
 * Builds ConsentStateList messages by appending ConsentState entries to the builder's own
 * instance, which copyOnWrite prepares before each change.
 */
package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class ConsentStateListBuilder extends GeneratedMessageLite.Builder<ConsentStateList, ConsentStateListBuilder> implements MessageLiteOrBuilder {
    /**
     * The static helper first swaps an unmodifiable list, such as the initial empty one, for a
     * mutable copy, then appends every element.
     */
    public final ConsentStateListBuilder addAllConsents(Iterable arrayList) {
        copyOnWrite();
        ConsentStateList.addAllConsents((ConsentStateList) this.instance, arrayList);
        return this;
    }

    public ConsentStateListBuilder(GeneratedMessageLite generatedMessageLite) {
        super((ConsentStateList) generatedMessageLite);
    }
}
