package app.face;

import com.google.protobuf.Internal;

/**
 * Proto enum; a number the app does not know reads back as UNRECOGNIZED.
 */
public enum Gender implements Internal.EnumLite {
    GENDER_UNSPECIFIED(0),
    GENDER_MALE(1),
    GENDER_FEMALE(2),
    GENDER_OTHER(3),
    UNRECOGNIZED(-1);

    private final int value;

    Gender(int value) {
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
    public static Gender forNumber(int value) {
        switch (value) {
            case 0: return GENDER_UNSPECIFIED;
            case 1: return GENDER_MALE;
            case 2: return GENDER_FEMALE;
            case 3: return GENDER_OTHER;
            default: return null;
        }
    }
}
