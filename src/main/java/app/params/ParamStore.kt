/*
 * Keeps input parameters keyed by `ParamKey` in an in-memory map. It also persists each entry as a
 * Base64 string of its `Parcel` bytes in `SharedPreferences`. `sharedPreferences` must be assigned
 * before any save.
 */
package app.params

import android.content.SharedPreferences
import android.os.Parcel
import android.util.Base64
import app.logging.Logger2

object ParamStore {
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    @JvmField
    val params = hashMapOf<ParamKey, InputParams>()

    fun saveParams(
        paramKey: ParamKey,
        inputParams: InputParams,
    ) {
        // Nothing is cached or written while preferences are unset.
        val prefs = sharedPreferences
            ?: throw IllegalStateException("sharedPreferences shouldn't be null. Call setup() before")

        // An existing entry for the same key is overwritten, both here and in preferences.
        params[paramKey] = inputParams

        val par =
            Parcel
                .obtain()
                .apply {
                    inputParams.writeToParcel(this, 0)
                }
        val bytes = par.marshall()
        // `NO_WRAP` keeps the encoded bytes on a single line.
        val str = Base64.encodeToString(bytes, Base64.NO_WRAP)
        par.recycle()

        val editor = prefs.edit()
        editor.putString(paramKey.value, str)
        // `commit` writes synchronously, so the value is persisted before the method returns.
        editor.commit()

        Logger2.logger.log("value saved with key = ${paramKey.value}")
    }

    /** The same as saveParams. */
    fun put(paramKey: ParamKey, inputParams: InputParams) = saveParams(paramKey, inputParams)
}
