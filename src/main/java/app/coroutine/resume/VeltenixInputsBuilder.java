/*
 * Fills in a VeltenixInputs message field by field, and VeltenixInputs.newBuilder creates it
 * through createBuilder. Each setter forwards to the matching static setter on VeltenixInputs,
 * which writes into the builder's instance.
 */
package app.coroutine.resume;

import app.face.BoundingBox;
import app.face.Size2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VeltenixInputsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public VeltenixInputsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setBadPhotoUrl(String value) {
        // copyOnWrite runs first, so the write lands on a private copy and never on the shared
        // default instance.
        copyOnWrite();
        VeltenixInputs.setBadPhotoUrl((VeltenixInputs) this.instance, value);
    }

    /**
     * A null value throws from value.getClass(). Setting a resolution also ORs 1 into bitField0_,
     * which marks the field present.
     */
    public final void setBadPhotoResolution(Size2 value) {
        copyOnWrite();
        VeltenixInputs.setBadPhotoResolution((VeltenixInputs) this.instance, value);
    }

    public final void setProfileId(String value) {
        copyOnWrite();
        VeltenixInputs.setProfileId((VeltenixInputs) this.instance, value);
    }

    public final void setNumberOfResults(int value) {
        copyOnWrite();
        VeltenixInputs.setNumberOfResults((VeltenixInputs) this.instance, value);
    }

    public final void setFaceBoundingBox(BoundingBox value) {
        copyOnWrite();
        VeltenixInputs.setFaceBoundingBox((VeltenixInputs) this.instance, value);
    }
}
