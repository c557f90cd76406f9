/*
 * Builder for FirebaseCredential; its one setter puts an IdToken into the provider oneof.
 */
package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FirebaseCredentialBuilder extends GeneratedMessageLite.Builder<FirebaseCredential, FirebaseCredentialBuilder> implements MessageLiteOrBuilder {
    public FirebaseCredentialBuilder(GeneratedMessageLite defaultInstance) {
        super((FirebaseCredential) defaultInstance);
    }

    public final FirebaseCredentialBuilder setFirebaseProvider(IdToken idToken) {
        // Copying first makes the edit land on a mutable copy rather than the shared default
        // instance.
        this.copyOnWrite();
        // A null idToken throws NullPointerException; otherwise providerCase_ becomes 1.
        FirebaseCredential.setFirebaseProvider((FirebaseCredential)this.instance, idToken);
        return this;
    }
}
