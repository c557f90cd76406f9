package app.face;

import com.google.protobuf.Internal;

/**
 * Proto enum; a number the app does not know reads back as UNRECOGNIZED.
 */
public enum ErrorCode implements Internal.EnumLite {
    ERROR_UNSPECIFIED(0),
    ERROR_INVALID_DATA(1),
    ERROR_FACE_COUNT(2),
    ERROR_UNKNOWN(3),
    UNRECOGNIZED(-1);

    private final int value;

    ErrorCode(int value) {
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
    public static ErrorCode forNumber(int value) {
        switch (value) {
            case 0: return ERROR_UNSPECIFIED;
            case 1: return ERROR_INVALID_DATA;
            case 2: return ERROR_FACE_COUNT;
            case 3: return ERROR_UNKNOWN;
            default: return null;
        }
    }
}
