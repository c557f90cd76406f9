/*
 * Exposes positions offset to end of an IndexedList as a list: get shifts each index by offset,
 * and subList builds a new window directly over the same backing list.
 */
package collect.views;

import java.util.List;

import kotlin.collections.AbstractList;

import lists.IndexedList;

public final class RangeView extends AbstractList {
    public final IndexedList backing;
    public final int length;
    public final int offset;

    public RangeView(IndexedList ls, int offset, int end) {
        this.backing = ls;
        this.offset = offset;
        android.support.v4.media.session.b_2.l(offset, end, ls.size());
        this.length = end - offset;
    }

    @Override
    public final Object get(int index) {
        android.support.v4.media.session.b_2.j(index, length);
        return backing.get(index + offset);
    }

    @Override
    public final int getSize() {
        return length;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        android.support.v4.media.session.b_2.l(fromIndex, toIndex, length);
        // Offsets add to this view's own, so windows never nest; offset 2 with subList(1, 3) reads
        // backing positions 3 and 4.
        return new RangeView(backing, offset + fromIndex, offset + toIndex);
    }
}
