/*
 * Computes the offset of content of a packed size inside a packed space, from horizontal and
 * vertical biases. The horizontal side flips for any direction other than Ltr. Width is held in
 * the high 32 bits and height in the low 32 bits.
 */
package ui.alignment;

import app.ui.helpers3.UiHelpers;

import geometry.units.LayoutDirection;

public final class BiasAlignment implements AlignmentStrategy {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Half the free height, where a vertical bias of -1 maps to 0 and a bias of 1 maps to the
        // full gap.
        float halfHeight = (((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) / 2.0f;
        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.horizontalBias;
        // The horizontal bias is mirrored for right-to-left layouts
        if (layoutDirection != ltr) {
            bias *= -1;
        }
        // With a space 200 wide, content 50 wide and a bias of 0.5, this gives 1.5*75=112.5 in
        // Ltr. Mirrored to -0.5, it gives 37.5.
        float x = (bias + 1) * ((((int) (space >> 32)) - ((int) (size >> 32))) / 2.0f);
        float y = (this.verticalBias + 1) * halfHeight;
        // Math.round takes 112.5 to 113 and 37.5 to 38 before packing.
        return UiHelpers.packLongs(Math.round(x), Math.round(y));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
