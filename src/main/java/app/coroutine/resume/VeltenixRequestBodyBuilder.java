/*
 * Fills in the one field of a VeltenixRequestBody. setVeltenixInputs copies on write, then the
 * static setter stores the inputs and ORs 1 into bitField0_. A null value throws.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VeltenixRequestBodyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public VeltenixRequestBodyBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setVeltenixInputs(VeltenixInputs value) {
        copyOnWrite();
        VeltenixRequestBody.setVeltenixInputs((VeltenixRequestBody) this.instance, value);
    }
}
