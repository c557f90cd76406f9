package app.choosephotos

import android.os.Parcelable

/** Why the choose photos screen was opened: a new profile, or editing an existing one. */
interface Intention : Parcelable
