/*
 * Lays out a single plain-text paragraph and keeps its costly parts between calls. createParagraph
 * gets intrinsics from resolveIntrinsics, which reuses them until the direction changes or fonts
 * go stale, then builds a new Paragraph. getLineCount stores the rounded height per width.
 * updateDensity must store a non-null density before any layout, and a later density change drops
 * every cached value.
 */
package text.layout

import params.InputParamsParser
import numbers.FloatMath
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle as TextStyleSpec
import androidx.compose.ui.text.font.FontFamily.Resolver as FontFamilyResolver
import platform.AndroidParagraphIntrinsics
import android.support.v4.media.session.b_2
import com.google.common.util.concurrent.r_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import layoututil.LayoutUtils

/**
 * The constructor values are mutable. Assigning text, textStyle or fontFamilyResolver does not by
 * itself rebuild the cached intrinsics; only the checks in resolveIntrinsics or a density change
 * do.
 */
internal class ParagraphLayoutCache(
    var text: String,
    var textStyle: TextStyleSpec,
    var fontFamilyResolver: FontFamilyResolver,
    var maxLines: Int,
    var softWrap: Boolean,
    var overflow: Int,
    var minLines: Int
) {
    private var lastDensity = DensityPacking.unspecified
    private var density: Density? = null
    private var paragraph: Paragraph? = null
    private var size = InputParamsParser.packIntPair(0, 0)

    var isDirty = false
    var cacheState: ItemsContinuation? = null

    private var paragraphIntrinsics: ParagraphIntrinsics? = null
    private var layoutDirection: LayoutDirection? = null
    private var constraints = r_2.x(0, 0, 0, 0)

    /**
     * A value of -1 means nothing is cached, so getLineCount recomputes even when the caller
     * passes -1.
     */
    private var lastMaxWidth: Int = -1
    private var lastLineCount: Int = -1

    /**
     * Returns FloatMath.ceilToInt of the paragraph height at maxWidth, cached by width only, so a
     * changed layoutDirection alone reuses the stored value. For example, a second call at 300
     * skips layout, while a call at 320 measures again.
     */
    fun getLineCount(maxWidth: Int, layoutDirection: LayoutDirection): Int {
        if (maxWidth != lastMaxWidth || lastMaxWidth == -1) {
            lastLineCount =
                FloatMath.ceilToInt(
                    createParagraph(
                        r_2.a(
                            0,
                            maxWidth,
                            0,
                            Int.MAX_VALUE
                        ),
                        layoutDirection
                    ).height()
                )

            // This is stored only after createParagraph returns, so an exception there leaves the
            // previous cache intact.
            lastMaxWidth = maxWidth
        }
        return lastLineCount
    }

    /**
     * Builds a new Paragraph on every call, reusing only the intrinsics. The incoming constraints
     * are adjusted by LayoutUtils.computeConstraints before layout.
     */
    fun createParagraph(
        constraints: Long,
        layoutDirection: LayoutDirection
    ): Paragraph {

        // the paragraph intrinsics are resolved for the layout direction first
        val resolvedIntrinsics = resolveIntrinsics(layoutDirection)

        val maxIntrinsicWidth = resolvedIntrinsics.maxIntrinsicWidth()
        // The cast holds because resolveIntrinsics only stores AndroidParagraphIntrinsics
        // instances.
        return Paragraph(
            paragraphIntrinsics = resolvedIntrinsics as AndroidParagraphIntrinsics,
            maxLines = if (softWrap.not() && maxLines == 2) 1 else overflow.coerceAtLeast(1),
            ellipsize = maxLines == 2,
            constraints = LayoutUtils.computeConstraints(
                constraints, softWrap, maxLines, maxIntrinsicWidth
            )
        )
    }

    fun updateDensity(density: Density?) {
        val newDensity = if (density != null) {
            DensityPacking.pack(density.density, density.fontScale)
        } else {
            DensityPacking.unspecified
        }

        val oldPxDensity = this.density
        // On the first call nothing has been measured with another density, so the value is stored
        // without clearing.
        if (oldPxDensity == null) {
            this.density = density
            this.lastDensity = newDensity
            return
        }
        // The same non-null density and font scale keeps all caches. For example, density 2.0 with
        // scale 1.0 passed twice is a no-op, while scale 1.3 falls through and clears.
        if (density != null && lastDensity == newDensity) {
            return
        }
        // A null passed after a density was set also reaches this point. Later layout calls then
        // throw on the non-null assertion until a density is supplied again.
        this.density = density
        this.lastDensity = newDensity
        this.paragraph = null
        this.paragraphIntrinsics = null
        this.layoutDirection = null
        this.lastMaxWidth = -1
        this.lastLineCount = -1

        this.constraints = r_2.x(0, 0, 0, 0)
        this.size = InputParamsParser.packIntPair(0, 0)
        isDirty = false
    }

    /**
     * Rebuilds the intrinsics when none are cached, when the direction differs from the one they
     * were built for, or when hasStaleFonts reports that font resolution has changed.
     */
    private fun resolveIntrinsics(layoutDirection: LayoutDirection): ParagraphIntrinsics {
        var intrinsics = this.paragraphIntrinsics
        if (
            intrinsics == null ||
            layoutDirection != this.layoutDirection ||
            intrinsics.hasStaleFonts()
        ) {

            this.layoutDirection = layoutDirection
            // Requires a stored density; the !! throws NullPointerException otherwise.
            intrinsics = AndroidParagraphIntrinsics(
                text = text,
                style = b_2.G(textStyle, layoutDirection),
                annotations = emptyList(),
                placeholders = emptyList(),
                resolver = fontFamilyResolver,
                density = this.density!!
            )
        }
        paragraphIntrinsics = intrinsics
        return intrinsics
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append("ParagraphLayoutCache")
            .append('(')
        builder.append("paragraph=").append(if (paragraph != null) "<paragraph>" else "null")
        // the packed density holds the density in the high 32 bits and the font scale in the low 32 bits
        builder.append(", lastDensity=").append(
            "InlineDensity(density=" + Float.fromBits((lastDensity shr 32).toInt()) +
                ", fontScale=" + Float.fromBits((lastDensity and 0xffffffffL).toInt()) + ")"
        )
        builder.append(')')
        return builder.toString()
    }
}
