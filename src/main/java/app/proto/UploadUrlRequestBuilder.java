/*
 * Fills an UploadUrlRequest with an image or a video spec by writing to the builder's own copy of
 * the message. Each setter returns the builder, so calls can be chained.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of UploadUrlRequest; each setter copies first, so messages already built keep their spec.
 */
public final class UploadUrlRequestBuilder extends GeneratedMessageLite.Builder<UploadUrlRequest, UploadUrlRequestBuilder> implements MessageLiteOrBuilder {
    public UploadUrlRequestBuilder(GeneratedMessageLite defaultInstance) {
        // Takes the message the builder starts from; a message of any other type fails the cast
        // with ClassCastException.
        super((UploadUrlRequest) defaultInstance);
    }

    public final UploadUrlRequestBuilder setImageSpec(ImageUploadSpec value) {
        copyOnWrite();
        UploadUrlRequest.setImageSpec((UploadUrlRequest) this.instance, value);
        return this;
    }

    public final UploadUrlRequestBuilder setVideoSpec(VideoUploadSpec value) {
        copyOnWrite();
        UploadUrlRequest.setVideoSpec((UploadUrlRequest) this.instance, value);
        return this;
    }
}
