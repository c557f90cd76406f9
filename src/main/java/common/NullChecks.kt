package common

import app.dispatch.requireProvidesNotNull

/** The DI graph's check of a value a binding provides (AppHelpers' requireProvidesNotNull). */
object NullChecks {
    @JvmStatic
    fun <T> checkProvided(instance: T?): T = requireProvidesNotNull(instance)
}
