package fensaro

import android.os.Bundle
import androidx.navigation.NavType

/**
 * A Boolean route argument that may be null: a route writes null as the marker "%02null%03"
 * (see the screens' invoke), which reads back as null.
 */
object BooleanNavType : NavType<Boolean?>(true) {
    override fun put(bundle: Bundle, key: String, value: Boolean?) {
        if (value == null) bundle.putSerializable(key, null) else bundle.putBoolean(key, value)
    }

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): Boolean? = bundle.get(key) as Boolean?

    override fun parseValue(value: String): Boolean? = when (value) {
        "%02null%03" -> null
        "true" -> true
        "false" -> false
        else -> throw IllegalArgumentException("A boolean argument must be true or false, not $value")
    }
}
