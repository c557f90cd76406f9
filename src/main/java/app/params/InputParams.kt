package app.params

import android.os.Parcelable

/**
 * The input a screen is opened with, stored in ParamStore under a ParamKey and written to its
 * prefs as a parcel.
 */
interface InputParams : Parcelable
