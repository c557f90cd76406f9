/*
 * Describes a navigation argument type that carries either a nullable boolean or a string in a
 * Bundle, chosen by mode. Each of get, put and parseValue branches on mode; the string mode hands
 * its work to the library's string type.
 */
package app.fensaro

import android.os.Bundle
import androidx.navigation.NavType

// Mode 0 handles nullable booleans, any other mode handles strings.
class NullableTypedNavType(val mode: Int,
                           isNullableAllowed: Boolean) : NavType<Any?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): Any? {
        when (mode) {
            0 -> {
                // Reading the raw entry with a safe cast turns the zero byte that put stores for
                // null, or an absent key, into null instead of failing.
                val value = bundle.get(key)
                return value as? Boolean
            }
            else -> return NavType.StringType.get(bundle, key)
        }
    }

    override fun parseValue(value: String): Any? {
        when (mode) {
            0 -> return if (value == "") null else NavType.BoolType.parseValue(value)
            else -> {
                var result: String? = value
                if (value.startsWith("")) {
                    result = value.removePrefix("")
                } else if (value == "") {
                    result = null
                } else if (value == "") {
                    result = ""
                }
                return result
            }
        }
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (mode) {
            0 -> {
                val flag = value as Boolean?
                // A missing boolean is stored as a zero byte.
                if (flag == null) {
                    bundle.putByte(key, 0.toByte())
                } else {
                    bundle.putBoolean(key, flag)
                }
            }
            else -> NavType.StringType.put(bundle, key, value as String?)
        }
    }

    /**
     * Both shared instances allow null; mode 1 selects the string branch.
     */
    companion object {
        @JvmField
        val NULLABLE_BOOLEAN = NullableTypedNavType(0, true)

        @JvmField
        val STRING = NullableTypedNavType(1, true)
    }
}
