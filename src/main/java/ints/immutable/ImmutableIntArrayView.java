/*
 * Presents array positions start up to end as a List of Integer over the caller's array. Lookups
 * turn a view index into an array index by adding start, and subList hands out a new view over the
 * same array, so views share storage and set writes through to all of them. Hashing follows the
 * List rule, so views can equal other lists holding the same numbers.
 */
package ints.immutable;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ImmutableIntArrayView extends AbstractList implements RandomAccess, Serializable {
    /**
     * end is exclusive; size is end minus start.
     */
    public final int end;

    public final int[] array;

    public final int start;

    public ImmutableIntArrayView(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object target) {
        // Anything that is not an Integer, null included, is never contained; the scan sets index
        // to -1 once it runs past end.
        if (target instanceof Integer) {
            int integer = (int) target;
            int index = this.start;
            while (true) {
                if (index < this.end) {
                    if (this.array[index] == integer) {
                        break;
                    }
                    index++;
                } else {
                    index = -1;
                    break;
                }
            }
            if (index != -1) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ImmutableIntArrayView) {
            ImmutableIntArrayView other = (ImmutableIntArrayView) object;
            int size = this.size();
            if (other.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                // Each side is read through its own start, so views at different offsets, or over
                // different arrays, still compare by content.
                if (
                        this.array[this.start + i] !=
                                other.array[other.start + i]
                ) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(object);
    }

    @Override
    public final Object get(int i) {
        // Checks against the view size, not the array length, so positions outside the window
        // throw IndexOutOfBoundsException.
        com.google.common.base.Preconditions.checkElementIndex(i, this.size());
        int index = i + this.start;
        int[] anIntArray = this.array;
        return anIntArray[index];
    }

    @Override
    public final int hashCode() {
        // Same fold as List.hashCode over Integer elements, matching the AbstractList equals
        // fallback; for 3 then 4, 1*31+3 = 34, then 34*31+4 = 1058.
        int running = 1;
        for (int i = this.start; i < this.end; i++) {
            int elem = this.array[i];
            running = (running * 31) + elem;
        }
        return running;
    }

    @Override
    public final int indexOf(Object target) {
        if (target instanceof Integer) {
            int integer = (int) target;
            int index = this.start;
            while (true) {
                if (index < this.end) {
                    if (this.array[index] == integer) {
                        break;
                    }
                    index++;
                } else {
                    index = -1;
                    break;
                }
            }
            if (index >= 0) {
                // Turns the array position back into a view index: with start 2, a match at
                // array[4] returns 2.
                return index - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        // Reports non-empty for every view; subList returns Collections.emptyList() for empty
        // ranges, so the views it builds hold at least one element.
        return false;
    }

    @Override
    public final int lastIndexOf(Object target) {
        if (target instanceof Integer) {
            int integer = (int) target;
            // Scans backwards from the last element, so the highest matching view index is found
            // first.
            int index = this.end - 1;
            while (true) {
                if (index >= this.start) {
                    if (this.array[index] == integer) {
                        break;
                    }
                    index--;
                } else {
                    index = -1;
                    break;
                }
            }
            if (index >= 0) {
                return index - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final Object set(int i, Object obj) {
        Integer integer = (Integer) obj;
        com.google.common.base.Preconditions.checkElementIndex(i, this.size());
        int index = i + this.start;
        int[] ints = this.array;
        // The old value is read before the null check; a null argument then raises
        // NullPointerException through throw null and nothing is written.
        int oldValue = ints[index];
        if (integer != null) {
            this.array[index] = integer;
            return oldValue;
        } else {
            throw null;
        }
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int i, int i2) {
        // Guava rejects i below 0, i2 below i or i2 above size; with start 3, subList(1, 3) gives
        // a view over array[4] and array[5].
        com.google.common.base.Preconditions.checkPositionIndexes(i, i2, this.size());
        if (i != i2) {
            return new ImmutableIntArrayView(this.array, this.start + i, this.start + i2);
        }
        return Collections.emptyList();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(this.size() * 5);
        // Reads array[start] without a check, relying on the view holding at least one element, as
        // isEmpty does.
        stringBuilder.append('[').append(this.array[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            stringBuilder.append(", ");
            stringBuilder.append(this.array[i]);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
