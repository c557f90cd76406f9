/*
 * Wraps a MapParcel with a version number and writes both to a Parcel, the version first and then
 * the nested MapParcel.
 */
package parcel.mappings;

import parcelbase.ParcelBase;

import events.ChoosePhotosEvent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.util.concurrent.r_2;

public final class ParcelWrapper extends ParcelBase {
    public static final Parcelable.Creator<ParcelWrapper> CREATOR =
            new ChoosePhotosEvent(23);
    public final MapParcel data;
    public final int version;

    public ParcelWrapper(int version, MapParcel parcel) {
        super(0);
        this.version = version;
        this.data = parcel;
    }

    /**
     * The single-argument form fixes version to 1, like NamedValue's shorthand.
     */
    public ParcelWrapper(MapParcel parcel) {
        super(0);
        this.version = 1;
        this.data = parcel;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int head = r_2.s0(20293, out);
        r_2.u0(out, 1, 4);
        out.writeInt(this.version);
        // The flags from the outer write are passed on for the nested MapParcel.
        r_2.m0(out, 2, this.data,
                flags, false);
        r_2.t0(head, out);
    }
}
