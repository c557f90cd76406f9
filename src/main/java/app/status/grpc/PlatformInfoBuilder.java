/*
 * Builder for PlatformInfo messages. Each setter first calls copyOnWrite, which gives the builder
 * its own instance before the field is written through PlatformInfo's static setters.
 */
package app.status.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlatformInfoBuilder extends GeneratedMessageLite.Builder<PlatformInfo, PlatformInfoBuilder> implements MessageLiteOrBuilder {
    public final void setOsAndroid() {
        copyOnWrite();
        PlatformInfo.setOsAndroid((PlatformInfo) this.instance);
    }

    public final void setVersion(String version) {
        copyOnWrite();
        PlatformInfo.setVersion((PlatformInfo) this.instance, version);
    }

    public PlatformInfoBuilder(GeneratedMessageLite lite) {
        super((PlatformInfo) lite);
    }
}
