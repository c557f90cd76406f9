package app.status.grpc;

import com.google.protobuf.Internal;

/**
 * Proto enum; a number the app does not know reads back as UNRECOGNIZED.
 */
public enum OsType implements Internal.EnumLite {
    OS_TYPE_UNSPECIFIED(0),
    OS_TYPE_ANDROID(1),
    UNRECOGNIZED(-1);

    private final int value;

    OsType(int value) {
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
    public static OsType forNumber(int value) {
        switch (value) {
            case 0: return OS_TYPE_UNSPECIFIED;
            case 1: return OS_TYPE_ANDROID;
            default: return null;
        }
    }
}
