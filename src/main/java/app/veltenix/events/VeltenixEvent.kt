package app.veltenix.events

import android.os.Parcelable

/** A one-off event of the veltenix list that can travel in a Bundle. */
interface VeltenixEvent : Parcelable
