package app.core.models

/** The store a subscription was bought in. */
enum class Provider {
    APPLE,
    GOOGLE,
    STRIPE,
    PADDLE,
}
