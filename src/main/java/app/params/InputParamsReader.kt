package app.params

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.lifecycle.SavedStateHandle

/**
 * Reads back the input params a screen was opened with: the "uuid" argument of its route is the
 * ParamKey they were saved under. The in-memory map is tried first, then the prefs copy, which
 * survives process death.
 */
fun <T : InputParams> readInputParams(savedStateHandle: SavedStateHandle, creator: Parcelable.Creator<T>): T {
    val uuid = savedStateHandle.get<String>("uuid")
        ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!")
    val paramKey = ParamKey(uuid)
    @Suppress("UNCHECKED_CAST")
    ParamStore.params[paramKey]?.let { return it as T }
    val prefs = ParamStore.sharedPreferences
        ?: throw IllegalStateException("sharedPreferences shouldn't be null. Call setup() before")
    val stored = prefs.getString(paramKey.value, null)
        ?: throw IllegalStateException("value for key = $paramKey doesn't exist")
    val bytes = Base64.decode(stored, Base64.NO_WRAP)
    val parcel = Parcel.obtain()
    try {
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        val params = creator.createFromParcel(parcel)
        ParamStore.params[paramKey] = params
        return params
    } finally {
        parcel.recycle()
    }
}
