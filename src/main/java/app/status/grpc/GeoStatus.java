package app.status.grpc;

import com.google.protobuf.Internal;

/**
 * Proto enum; a number the app does not know reads back as UNRECOGNIZED.
 */
public enum GeoStatus implements Internal.EnumLite {
    GEO_STATUS_UNSPECIFIED(0),
    GEO_STATUS_OK(1),
    GEO_STATUS_ILLINOIS(2),
    UNRECOGNIZED(-1);

    private final int value;

    GeoStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * The constant with this wire number, or null for a number the app does not know.
     */
    public static GeoStatus forNumber(int value) {
        switch (value) {
            case 0: return GEO_STATUS_UNSPECIFIED;
            case 1: return GEO_STATUS_OK;
            case 2: return GEO_STATUS_ILLINOIS;
            default: return null;
        }
    }
}
