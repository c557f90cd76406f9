/*
 * Draws a source rectangle of a bitmap, given as a packed offset and size, stretched over the
 * destination size of the draw scope. Alpha and color filter arrive through the base Painter's
 * draw. Construction validates the rectangle, equality and hashing cover the image, the rectangle
 * and filter quality, and toString names the quality level.
 */
package ui.painter

import D8.c_2
import Z0.h_2
import Z0.j_2
import l0.f_2
import m0.K_2
import m0.g_2
import m0.l_2
import o0.d_2

class BitmapPainter(
    private val image: g_2,
    private val srcOffset: Long,
    private val srcSize: Long
) : Painter() {

    /**
     * Optional filter quality parameter that affects how the [image] is scaled up when drawn
     */
    private var filterQuality: Int = 1

    private var alpha: Float = 1.0f
    private var colorFilter: l_2? = null
    private val packedSize: Long

    /**
     * Example: a size with width 100 and height 50 yields 100 from shr 32 and 50 from the low
     * mask. require throws IllegalArgumentException when any part is negative or the size exceeds
     * the bitmap's width or height.
     */
    init {
        // Offsets and sizes are packed as two 32-bit ints: x/width high, y/height low
        require(
            (srcOffset shr 32).toInt() >= 0 &&
                    (srcOffset and 0xffffffffL).toInt() >= 0 &&
                    (srcSize shr 32).toInt() >= 0 &&
                    (srcSize and 0xffffffffL).toInt() >= 0 &&
                    (srcSize shr 32).toInt() <= image.a.width &&
                    (srcSize and 0xffffffffL).toInt() <= image.a.height
        )
        packedSize = srcSize
    }

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: l_2?) {
        this.colorFilter = colorFilter
    }

    override fun intrinsicSize(): Long = c_2.d0(packedSize)

    override fun onDraw(drawScope: d_2) {
        // The destination size is rebuilt from the two drawScope.f() components rounded to whole
        // numbers, so the source rectangle is scaled to fill them.
        drawScope.T(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = c_2.f(
                Math.round(f_2.d(drawScope.f())),
                Math.round(f_2.b(drawScope.f()))
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and color filter are left out here, as in hashCode, so painters that differ only in
     * those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (!K_2.r(filterQuality, other.filterQuality)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=${h_2.d(srcOffset)}, srcSize=${j_2.d(srcSize)}, filterQuality=${
            when {
                K_2.r(filterQuality, 0) -> "None"
                K_2.r(filterQuality, 1) -> "Low"
                K_2.r(filterQuality, 2) -> "Medium"
                K_2.r(filterQuality, 3) -> "High"
                else -> "Unknown"
            }
        })"
    }
}
