/*
 * Pairs a width and a height dimension; ZERO holds UndefinedDimension on both sides rather than a
 * numeric zero.
 */
package app.ui5

data class Size2(
    @JvmField val width: VeltenixUi,
    @JvmField val height: VeltenixUi
) {
    companion object {
        @JvmField
        val ZERO: Size2 = Size2(UndefinedDimension.instance, UndefinedDimension.instance)
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
