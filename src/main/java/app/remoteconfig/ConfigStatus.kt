package app.remoteconfig

/** Where the remote config stands: loading, activated, failed, or fetched again at a time. */
sealed interface ConfigStatus

/** The first fetch has not finished yet. */
data object ConfigLoading : ConfigStatus

/** The fetched values are active. */
data object ConfigActivated : ConfigStatus

/** The last attempt to fetch and activate failed; another follows. */
data object ConfigFailed : ConfigStatus

/** A background fetch succeeded at [timeMillis]. */
data class FetchTimestamp(val timeMillis: Long) : ConfigStatus
