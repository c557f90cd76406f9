/*
 * Builder for ImageSource messages whose one setter stores an image URL on the builder's own
 * message instance.
 */
package app.rpc.stubs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ImageSourceBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ImageSourceBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void setImageUrl(String str) {
        // Copies first, so the shared instance stays unchanged; a null string then throws
        // NullPointerException.
        copyOnWrite();
        ImageSource.setImageUrl((ImageSource) this.instance, str);
    }
}
