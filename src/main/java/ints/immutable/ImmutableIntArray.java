/*
 * Wraps an int array as a value with element-wise equality, a List-style hash and a bracketed text
 * form; size is the array length taken at construction.
 */
package ints.immutable;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final int EMPTY_LENGTH;
    public final int[] elements;
    public final int size;

    static {
        EMPTY_LENGTH = 0;
        new ImmutableIntArray(new int[0]);
    }

    /**
     * Keeps the caller's array itself, so later writes to that array show up in equals, hashCode
     * and toString.
     */
    public ImmutableIntArray(int[] array) {
        this.size = array.length;
        this.elements = array;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray other = (ImmutableIntArray) object;
        // Different sizes settle inequality before any element is read, which keeps the loop below
        // inside both arrays.
        if (other.size != this.size) {
            return false;
        }
        for (int i = 0; i < this.size; i++) {
            com.google.common.base.Preconditions.checkElementIndex(i, this.size);
            int elem1 = this.elements[i];
            com.google.common.base.Preconditions.checkElementIndex(i, other.size);
            int elem2 = other.elements[i];
            if (elem1 != elem2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int running = 1;
        for (int i = 0; i < this.size; i++) {
            int elem = this.elements[i];
            // Same 31-based fold as Arrays.hashCode: for [1, 2], 1*31+1 = 32, then 32*31+2 = 994.
            running = (running * 31) + elem;
        }
        return running;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "[]";
        }
        // Reserves five chars per element as a first guess, and the builder grows if numbers run
        // longer; [1, 2] gives "[1, 2]".
        StringBuilder stringBuilder = new StringBuilder(this.size * 5);
        stringBuilder.append('[').append(this.elements[0]);
        for (int i = 1; i < this.size; i++) {
            stringBuilder.append(", ");
            stringBuilder.append(this.elements[i]);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
