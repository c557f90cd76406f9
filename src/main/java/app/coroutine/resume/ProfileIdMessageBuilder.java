/*
 * Builder for ProfileIdMessage whose setProfileId calls copyOnWrite first, so the edit lands on
 * the builder's own copy; a null id throws NullPointerException.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileIdMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setProfileId(String profileId) {
        copyOnWrite();
        ProfileIdMessage.setProfileId((ProfileIdMessage) this.instance, profileId);
    }

    public ProfileIdMessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
