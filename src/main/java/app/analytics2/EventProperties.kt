/*
 * Flattens AnalyticsEventParams into one insertion-ordered map. Each nested part (profile,
 * cyterio, generation, permission, error, sub, action) is written only when present, and its
 * fields go under paramKey-built names. A final pass drops every null value.
 */
package app.analytics2

import user.model.AnalyticsEventParams
import utils.paramKey

/** An event's parameters as the flat name-to-value map the trackers send; null values are left out. */
object EventProperties {

    fun of(params: AnalyticsEventParams?): Map<String, Any> {
        // Null params give an empty map, so even screen_name is missing.
        if (params == null) return emptyMap()
        // The values may be null here, so each field is written without a check; the nulls are
        // removed at the end.
        val properties = LinkedHashMap<String, Any?>()
        properties["screen_name"] = params.screenInfo?.screenName?.name?.lowercase()
        params.profile?.let {
            properties[paramKey("profile", "number")] = it.number
            properties[paramKey("profile", "id")] = it.id
            properties[paramKey("profile", "good_photos_count")] = it.goodPhotosCount
            // Enum-valued fields are sent as their names lowercased.
            properties[paramKey("profile", "gender")] = it.gender?.name?.lowercase()
        }
        params.veltenixEvent?.let {
            properties[paramKey("cyterio", "id")] = it.id
            properties[paramKey("cyterio", "result_index")] = it.resultIndex
        }
        params.veltenixGeneration?.let {
            properties["faces_count"] = it.facesCount
            properties["selected_face_index"] = it.selectedFaceIndex
        }
        // Fields like this one are written whether or not they are set; a null value disappears in
        // the final pass.
        properties["selected_profile_index"] = params.selectedProfileIndex
        params.permission?.let {
            properties[paramKey("permission", "push")] = it.push
            properties[paramKey("permission", "idfa")] = it.idfa
            properties[paramKey("permission", "biometric")] = it.biometric
        }
        params.errorInfo?.let {
            properties[paramKey("error", "reason")] = it.reason.name.lowercase()
            properties[paramKey("error", "message")] = it.message
            properties[paramKey("error", "tap_type")] = it.tapType?.name?.lowercase()
        }
        properties["photo_type"] = params.errorTapInfo?.type?.name?.lowercase()
        params.sub?.let {
            properties[paramKey("sub", "id")] = it.productId
            properties[paramKey("sub", "duration")] = it.period?.name?.lowercase()
            properties[paramKey("sub", "price")] = it.price
            properties[paramKey("sub", "screen_source")] = it.source?.name?.lowercase()
        }
        params.action?.let {
            properties[paramKey("action", "product_id")] = it.productId
            // Null options are dropped and the rest joined with commas: [a, null, b] becomes
            // "a,b". An empty list gives "", which is kept because it is not null.
            properties[paramKey("action", "alternative_options")] = it.alternativeOptions.filterNotNull().joinToString(",")
        }
        properties["background_at"] = params.sessionInfo?.backgroundAt
        // additionalData goes in last, so a key it shares with an earlier entry, such as
        // screen_name, replaces that entry. Its own null values are dropped too.
        params.additionalData?.let { properties.putAll(it) }
        val result = LinkedHashMap<String, Any>()
        // Copying in iteration order keeps insertion order while leaving out null values.
        for ((key, value) in properties) {
            if (value != null) result[key] = value
        }
        return result
    }
}
