package app.billing3;

import com.google.protobuf.Internal;

/**
 * Proto enum; a number the app does not know reads back as UNRECOGNIZED.
 */
public enum PaymentProvider implements Internal.EnumLite {
    PAYMENT_PROVIDER_UNSPECIFIED(0),
    PAYMENT_PROVIDER_APPLE(1),
    PAYMENT_PROVIDER_GOOGLE(2),
    PAYMENT_PROVIDER_STRIPE(3),
    PAYMENT_PROVIDER_PADDLE(4),
    UNRECOGNIZED(-1);

    private final int value;

    PaymentProvider(int value) {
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
    public static PaymentProvider forNumber(int value) {
        switch (value) {
            case 0: return PAYMENT_PROVIDER_UNSPECIFIED;
            case 1: return PAYMENT_PROVIDER_APPLE;
            case 2: return PAYMENT_PROVIDER_GOOGLE;
            case 3: return PAYMENT_PROVIDER_STRIPE;
            case 4: return PAYMENT_PROVIDER_PADDLE;
            default: return null;
        }
    }
}
