package app.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The key a screen's input params are stored under in ParamStore; it travels in the route as the
 * "uuid" argument.
 */
@Parcelize
data class ParamKey(val value: String) : Parcelable
