package app.consent2;

import com.google.protobuf.Internal;

/**
 * Proto enum of the consent kinds; the numbers are the ones ConsentRecord.getType() reads. A number
 * the app does not know reads back as UNRECOGNIZED.
 */
public enum ConsentType implements Internal.EnumLite {
    CONSENT_TYPE_UNSPECIFIED(0),
    CONSENT_TYPE_TERMS_AND_CONDITIONS(1),
    CONSENT_TYPE_PRIVACY_POLICY(2),
    CONSENT_TYPE_PRIVACY_POLICY_EMBEDDINGS(3),
    CONSENT_TYPE_HEALTH_DATA(4),
    UNRECOGNIZED(-1);

    private final int value;

    ConsentType(int value) {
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
    public static ConsentType forNumber(int value) {
        switch (value) {
            case 0: return CONSENT_TYPE_UNSPECIFIED;
            case 1: return CONSENT_TYPE_TERMS_AND_CONDITIONS;
            case 2: return CONSENT_TYPE_PRIVACY_POLICY;
            case 3: return CONSENT_TYPE_PRIVACY_POLICY_EMBEDDINGS;
            case 4: return CONSENT_TYPE_HEALTH_DATA;
            default: return null;
        }
    }
}
