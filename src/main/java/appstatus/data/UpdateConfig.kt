package appstatus.data

import kotlinx.serialization.Serializable

/**
 * The remote "android_app_update_config": a flexible update is offered every
 * [checkForUpdateFrequencyInSessions]-th session, and promoted once the update is
 * [minimumStalenessDays] days old.
 */
@Serializable(with = UpdateConfigSerializer::class)
data class UpdateConfig(
    val checkForUpdateFrequencyInSessions: Int,
    val minimumStalenessDays: Int,
) {
    /** The decoder's form: [seen] has a bit per field read; a field not read stays 0. */
    internal constructor(seen: Int, checkForUpdateFrequencyInSessions: Int, minimumStalenessDays: Int) :
        this(checkForUpdateFrequencyInSessions, minimumStalenessDays)
}
