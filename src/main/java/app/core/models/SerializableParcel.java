/*
 * Marker type: a Parcelable that declares no members of its own.
 */
package app.core.models;

import android.os.Parcelable;

public interface SerializableParcel extends Parcelable {

}
