package app.dispatch

/**
 * Checks a value returned by a provider method of the DI graph.
 */
fun <T> requireProvidesNotNull(instance: T?): T =
    instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

/**
 * Checks a value that the DI graph was given to provide.
 */
fun <T> requireNonNullProvided(instance: T?): T =
    instance ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
