/*
 * Builder for IdToken; setIdToken copies the message before writing, then returns this for
 * chaining.
 */
package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IdTokenBuilder extends GeneratedMessageLite.Builder<IdToken, IdTokenBuilder> implements MessageLiteOrBuilder {
    public IdTokenBuilder(GeneratedMessageLite defaultInstance) {
        super((IdToken) defaultInstance);
    }

    public final IdTokenBuilder setIdToken(String idToken) {
        this.copyOnWrite();
        // A null string throws NullPointerException from getClass inside IdToken.setIdToken.
        IdToken.setIdToken((IdToken)this.instance, idToken);
        return this;
    }
}
