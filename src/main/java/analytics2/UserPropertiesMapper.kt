package analytics2

import android.support.v4.media.session.b_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.Json as JsonCodec
import material.MaterialComponents
import user.model.Profile
import user.model.UserParams
import app.screens.AppScreens
import kotlinx.serialization.builtins.ListSerializer as SerializerHolder

object UserPropertiesMapper {
    @JvmField
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * Returns null for null params. Otherwise it merges, in order, subscription, permission,
     * experiments, base fields and additional data.
     */
    @JvmStatic
    fun toUserProperties(userParams: UserParams?): Map<String, Any?>? {
        if (userParams == null) return null
        
        // With no subscription this is null. Tier and provider names are lowercased with
        // Locale.ROOT so the values do not vary with the device locale.
        val userSubProps = userParams.userSub?.let { sub ->
            mapOf(
                MaterialComponents.joinKey("user_sub", "pro") to sub.tier.name.lowercase(Locale.ROOT),
                MaterialComponents.joinKey("user_sub", "id") to sub.id,
                MaterialComponents.joinKey("user_sub", "provider") to sub.provider?.name?.lowercase(Locale.ROOT)
            )
        }
        
        val withPermission = AppScreens.mergeMaps(userSubProps, b_2.C("permission", userParams.permission))
        
        val withExperiments = AppScreens.mergeMaps(
            withPermission,
            userParams.experiments?.associate { 
                it.key to it.value
            }
        )
        
        val withBase = AppScreens.mergeMaps(
            withExperiments,
            mapOf(
                "user_id" to userParams.userId,
                "user_pseudo_id" to userParams.userPseudoId,
                "install_at" to isoDateFormat.format(Date(userParams.installAt)),
                "profile_count" to userParams.profilesCount,
                "profile" to JsonCodec.Default.encodeToString(
                    SerializerHolder(Profile.serializer()),
                    userParams.profiles
                )
            )
        )
        
        return AppScreens.mergeMaps(
            withBase,
            userParams.additionalData?.map { 
                (it.key as String) to it.value
            }?.toMap()
        )
    }
}
