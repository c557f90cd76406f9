/*
 * Forwards both constructors to PairBase, one taking a Parcel and one taking two strings, and
 * exposes a Parcelable.Creator built as ChoosePhotosEvent(22).
 */
package parcel.pairs;

import pairbase.PairBase;

import events.ChoosePhotosEvent;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcel extends PairBase {
    public static final Parcelable.Creator<PairParcel> CREATOR = new ChoosePhotosEvent(22);

    public PairParcel(Parcel parcel) {
        super(parcel);
    }

    public PairParcel(String first, String second) {
        super(first, second);
    }
}
