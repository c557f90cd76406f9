/*
 * Computes where content of a packed size sits inside a packed space. It places it horizontally by
 * horizontalBias and pins it vertically to the top, since the vertical bias is fixed at -1. Layout
 * direction is ignored.
 */
package ui.alignment;

import app.ui.helpers3.UiHelpers;

import geometry.units.LayoutDirection;

public final class BiasAbsoluteAlignment implements AlignmentStrategy {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Free space per axis is packed and read back, with width in the high 32 bits and height
        // in the low 32 bits.
        long packInts = params.InputParamsParser.pack((int) (space >> 32) - (int) (size >> 32), (int) (space & 4294967295L) - (int) (size & 4294967295L));
        int remainingWidth = (int) (packInts >> 32);
        int remainingHeight = (int) (packInts & 4294967295L);
        float bias = horizontalBias;
        // With 60 pixels of free width, a bias of -1 gives 0, a bias of 0 gives 30 and a bias of 1
        // gives 60.
        float x = (bias + 1) * (remainingWidth / 2.0f);
        // The vertical bias is fixed at -1
        float y = (1 + -1.0f) * (remainingHeight / 2.0f);
        return UiHelpers.packLongs(Math.round(x), Math.round(y));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
        if (Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) != 0) {
            return false;
        }
        // Only horizontalBias decides equality, because the vertical bias is the same constant for
        // every instance.
        return Float.compare(-1.0f, -1.0f) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
