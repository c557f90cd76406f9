/*
 * Flattens a UserParams into one string-keyed map of analytics user properties, or returns null
 * when the input is null. The map is built from five sources in a fixed order: subscription
 * fields, JSON-encoded permission, experiment entries, base identity fields and additional data.
 * Maps are joined with Map.plus, so on a duplicate key the later source wins.
 */
package analytics2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.Json
import user.model.PermissionEventParams
import user.model.Profile
import user.model.UserParams
import utils.paramKey
import kotlinx.serialization.builtins.ListSerializer

object UserPropertiesMapper {
    /**
     * Formats dates as UTC with a literal Z suffix; for example, epoch 0 becomes
     * 1970-01-01T00:00:00Z.
     */
    @JvmField
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmStatic
    fun toUserProperties(userParams: UserParams?): Map<String, Any?>? {
        if (userParams == null) return null
        
        // Adds the subscription keys only when userSub is present; tier and provider are
        // lowercased with Locale.ROOT so the values don't depend on the device locale, and a null
        // provider is kept as a null value.
        val userSubProps = userParams.userSub?.let { sub ->
            mapOf(
                paramKey("user_sub", "pro") to sub.tier.name.lowercase(Locale.ROOT),
                paramKey("user_sub", "id") to sub.id,
                paramKey("user_sub", "provider") to sub.provider?.name?.lowercase(Locale.ROOT)
            )
        }
        
        val withPermission = userSubProps.orEmpty() + userParams.permission?.let { mapOf("permission" to Json.Default.encodeToString(PermissionEventParams.serializer(), it)) }.orEmpty()
        
        val withExperiments = withPermission + (
            userParams.experiments.associate { 
                it.key to it.value
            }
        )
        
        // installAt is read as epoch milliseconds by Date(Long) before formatting.
        val withBase = withExperiments + (
            mapOf(
                "user_id" to userParams.userId,
                "user_pseudo_id" to userParams.userPseudoId,
                "install_at" to isoDateFormat.format(Date(userParams.installAt)),
                "profile_count" to userParams.profilesCount,
                "profile" to Json.Default.encodeToString(
                    ListSerializer(Profile.serializer()),
                    userParams.profiles
                )
            )
        )
        
        // Additional data goes last, so it overrides any earlier key of the same name; any key
        // that is not a String fails the cast with ClassCastException.
        return withBase + (
            userParams.additionalData?.map { 
                (it.key as String) to it.value
            }?.toMap().orEmpty()
        )
    }
}
