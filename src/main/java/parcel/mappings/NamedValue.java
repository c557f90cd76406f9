/*
 * Pairs a name with an int value plus a version number, and writes the three fields to a Parcel in
 * the order version, name, value.
 */
package parcel.mappings;

import parcelbase.ParcelBase;

import events.ChoosePhotosEvent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.util.concurrent.r_2;

public final class NamedValue extends ParcelBase {
    public static final Parcelable.Creator<NamedValue> CREATOR =
            new ChoosePhotosEvent(25);
    public final int value;
    public final String name;
    public final int version;

    public NamedValue(int version, String name, int value) {
        super(0);
        this.version = version;
        this.name = name;
        this.value = value;
    }

    /**
     * Shorthand used when MapParcel writes its entries; it fixes version to 1.
     */
    public NamedValue(String name, int value) {
        super(0);
        this.version = 1;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // head from r_2.s0 is passed to the closing r_2.t0 after the last field is out.
        int head = r_2.s0(20293, out);
        r_2.u0(out, 1, 4);
        out.writeInt(this.version);
        r_2.n0(out, 2, this.name,
                false);
        r_2.u0(out, 3, 4);
        out.writeInt(this.value);
        r_2.t0(head, out);
    }
}
