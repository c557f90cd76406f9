package app.ui.helpers

import app.analytics.ErrorAnalytics
import tracking.reportTryAgain
import user.model.ErrorReason
import user.model.TapType

/** Small helpers shared by the screens. */
object UiUtils {
    /** The entries of map whose value is not null. */
    @JvmStatic
    fun <K, V : Any> filterNonNullValues(map: Map<K, V?>): Map<K, V> {
        val result = LinkedHashMap<K, V>()
        for ((key, value) in map) {
            if (value != null) result[key] = value
        }
        return result
    }

    /** Reports a "Try again" tap after the error [errorReason], with its message. */
    @JvmStatic
    fun reportTryAgain(analytics: ErrorAnalytics, message: String, errorReason: ErrorReason) =
        analytics.reportTryAgain(TapType.TRY_AGAIN, message, errorReason)
}
