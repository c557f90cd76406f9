package app.coroutine.resume;

import com.google.protobuf.Internal;

/**
 * Proto enum; a number the app does not know reads back as UNRECOGNIZED.
 */
public enum ResultStatus implements Internal.EnumLite {
    RESULT_STATUS_UNSPECIFIED(0),
    RESULT_STATUS_SUCCESS(1),
    RESULT_STATUS_PROCESSING(2),
    RESULT_STATUS_FAIL(3),
    UNRECOGNIZED(-1);

    private final int value;

    ResultStatus(int value) {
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
    public static ResultStatus forNumber(int value) {
        switch (value) {
            case 0: return RESULT_STATUS_UNSPECIFIED;
            case 1: return RESULT_STATUS_SUCCESS;
            case 2: return RESULT_STATUS_PROCESSING;
            case 3: return RESULT_STATUS_FAIL;
            default: return null;
        }
    }
}
