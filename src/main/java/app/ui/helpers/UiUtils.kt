package app.ui.helpers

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
}
