package app.fensaro

import android.os.Bundle
import kotlin.text.StringsKt
import L8.a_2
import p3.Q_2

// Mode 0 handles nullable booleans, any other mode handles strings.
class NullableTypedNavType(val mode: Int,
                           isNullableAllowed: Boolean) : a_2(isNullableAllowed) {

    override fun a(bundle: Bundle, key: String): Any? {
        when (mode) {
            0 -> {
                val value = bundle.get(key)
                return value as? Boolean
            }
            else -> return Q_2.f.a(bundle, key) as String?
        }
    }

    override fun d(value: String): Any? {
        when (mode) {
            0 -> return if (value == "") null else Q_2.e.d(value) as Boolean?
            else -> {
                var result: String? = value
                if (StringsKt.G(value, "")) {
                    result = StringsKt.t(value, "")
                } else if (value == "") {
                    result = null
                } else if (value == "") {
                    result = ""
                }
                return result
            }
        }
    }

    override fun e(bundle: Bundle, key: String, value: Any?) {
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
            else -> Q_2.f.e(bundle, key, value as String?)
        }
    }

    companion object {
        @JvmField
        val NULLABLE_BOOLEAN = NullableTypedNavType(0, true)

        @JvmField
        val STRING = NullableTypedNavType(1, true)
    }
}
