/*
 * Holds an id and a set of name-to-int pairs in two lookups: map goes from name to value, and
 * idToName goes from value back to name. Both are filled from a list of NamedValue. Writing to a
 * Parcel sends only the id and map, with map's entries turned back into NamedValue items.
 */
package parcel.mappings;

import parcelbase.ParcelBase;

import events.ChoosePhotosEvent;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class MapParcel extends ParcelBase {
    public static final @NonNull Parcelable.Creator<MapParcel> CREATOR =
            new ChoosePhotosEvent(24);
    public final HashMap map;
    public final int id;
    public final SparseArray idToName;

    public MapParcel(int id, ArrayList arrayList) {
        super(0);
        this.id = id;
        this.map = new HashMap();
        this.idToName = new SparseArray();
        // Later entries win: from ("a", 1) then ("b", 1), map holds both names with 1, while
        // idToName keeps only 1 to "b".
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            NamedValue namedValue = (NamedValue) arrayList.get(i);
            String name = namedValue.name;
            int value = namedValue.value;
            this.map.put(name, value);
            this.idToName.put(value, name);
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int head = r_2.s0(20293, out);
        r_2.u0(out, 1, 4);
        out.writeInt(this.id);
        // The list follows HashMap key order, not the order given to the constructor, and each
        // item is built with version 1.
        ArrayList arrayList = new ArrayList();
        HashMap map1 = this.map;
        Set keys = map1.keySet();
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            Object valueObj = map1.get(name);
            Integer value = (Integer) valueObj;
            int valueInt = value;
            NamedValue valueParcel = new NamedValue(name, valueInt);
            arrayList.add(valueParcel);
        }
        r_2.q0(out, 2, arrayList, false);
        r_2.t0(head, out);
    }
}
