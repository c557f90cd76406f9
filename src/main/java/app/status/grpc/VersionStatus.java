package app.status.grpc;

import com.google.protobuf.Internal;

/**
 * Proto enum; a number the app does not know reads back as UNRECOGNIZED.
 */
public enum VersionStatus implements Internal.EnumLite {
    VERSION_STATUS_UNSPECIFIED(0),
    VERSION_STATUS_OK(1),
    VERSION_STATUS_SOFT(2),
    VERSION_STATUS_HARD(3),
    UNRECOGNIZED(-1);

    private final int value;

    VersionStatus(int value) {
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
    public static VersionStatus forNumber(int value) {
        switch (value) {
            case 0: return VERSION_STATUS_UNSPECIFIED;
            case 1: return VERSION_STATUS_OK;
            case 2: return VERSION_STATUS_SOFT;
            case 3: return VERSION_STATUS_HARD;
            default: return null;
        }
    }
}
