package app.coroutine;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of LocationInfo; LocationInfo's NEW_BUILDER case passes its default instance here.
 */
public final class LocationInfoBuilder extends GeneratedMessageLite.Builder<LocationInfo, LocationInfoBuilder> implements MessageLiteOrBuilder {
    public LocationInfoBuilder(GeneratedMessageLite defaultInstance) {
        super((LocationInfo) defaultInstance);
    }
}
