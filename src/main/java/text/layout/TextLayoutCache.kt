/*
 * Lays out annotated text with placeholders across multiple paragraphs. resolveParagraphLayout
 * supplies MultiParagraphIntrinsics. createParagraphInfo turns them into TextLayoutParams for
 * given constraints. createTextLayoutResult wraps such params into a sized TextLayoutResult.
 * getLineCount stores a rounded height per width, and updateDensity clears results when density or
 * font scale changes. A non-null density must be stored before any layout call.
 */
package text.layout

import params.InputParamsParser
import numbers.FloatMath
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import textcore.TextLayoutParams
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle as TextStyleSpec
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.font.FontFamily.Resolver as FontFamilyResolver
import android.support.v4.media.session.b_2
import com.google.common.util.concurrent.r_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import layoututil.LayoutUtils

/**
 * This holds all the mutable data for a text-node.  It provides utilities to
 * create paragraph [TextLayoutParams] given input parameters like constraints.
 *
 * This class also make sure that we recreate paragraph [MultiParagraphIntrinsics] only if necessary.
 *
 */
internal class TextLayoutCache(
    var annotatedText: AnnotatedString,
    var textStyle: TextStyleSpec,
    var fontFamilyResolver: FontFamilyResolver,
    var maxLines: Int,
    var softWrap: Boolean,
    var overflow: Int,
    var minLines: Int,
    var placeholders: List<*>?
) {
    var cacheState: ItemsContinuation? = null

    /**
     * Set by updateDensity. Every layout path reads it with !!, so it must be non-null first.
     */
    var density: Density? = null
    /**
     * Packed density and font scale from the last updateDensity call, compared to detect real
     * changes.
     */
    var lastDensity = DensityPacking.unspecified
    var paragraphLayout: MultiParagraphIntrinsics? = null
    /**
     * The direction the cached intrinsics were built for.
     */
    var layoutDirection: LayoutDirection? = null
        private set

    /**
     * Cleared by updateDensity and by the substitution path in TextFieldCallback, but never
     * assigned a result inside this class.
     */
    var textLayoutResult: TextLayoutResult? = null

    /**
     * A value of -1 means no line count is cached for any width.
     */
    var lastWidth: Int = -1
    var lastLineCount: Int = -1

    /**
     * Returns FloatMath.ceilToInt of the measured height at the given width, cached by width only,
     * so a change in layoutDirection alone reuses the stored value. For example, a second call at
     * width 300 skips layout, while width 320 measures again.
     */
    fun getLineCount(width: Int, layoutDirection: LayoutDirection): Int {
        if (width != lastWidth || lastWidth == -1) {
            lastLineCount =
                FloatMath.ceilToInt(
                    createParagraphInfo(
                        // unbounded height, so the whole text height is measured
                        r_2.a(0, width, 0, Int.MAX_VALUE),
                        layoutDirection
                    ).height
                )
            // This is updated only after the measurement returns.
            lastWidth = width
        }
        return lastLineCount
    }

    /**
     * Produces layout parameters only; no TextLayoutResult is built or cached here. The
     * constraints first pass through LayoutUtils.computeConstraints with softWrap, maxLines and
     * the maximum intrinsic width.
     */
    fun createParagraphInfo(
        constraints: Long,
        layoutDirection: LayoutDirection
    ): TextLayoutParams {
        // the intrinsics are resolved for the given layout direction first
        val resolvedParagraphIntrinsics = resolveParagraphLayout(layoutDirection)

        val finalMaxLines = if (softWrap.not() && maxLines == 2) {
            1
        } else {
            overflow.coerceAtLeast(1)
        }

        val finalConstraints = LayoutUtils.computeConstraints(
            constraints,
            softWrap,
            maxLines,
            resolvedParagraphIntrinsics.maxIntrinsicWidth()
        )

        return TextLayoutParams(
            paragraphIntrinsics = resolvedParagraphIntrinsics,
            constraints = finalConstraints,
            maxLines = finalMaxLines,
            verticalEllipsis = (maxLines == 2)
        )
    }

    fun updateDensity(density: Density?) {

        val newDensity = if (density != null) {
            DensityPacking.pack(density.density, density.fontScale)
        } else {
            DensityPacking.unspecified
        }

        val oldPxDensity = this.density
        // On the first assignment the density is stored without clearing, since nothing has been
        // measured with another value.
        if (oldPxDensity == null) {
            this.density = density
            this.lastDensity = newDensity
            return
        }

        // An identical non-null density and font scale keeps all caches. A different pair, or a
        // null after a non-null, clears them.
        if (density != null && lastDensity == newDensity) {
            return
        }

        // Storing null here makes later layout calls throw on their non-null assertion until a
        // density is given again.
        this.density = density
        this.lastDensity = if (density != null) newDensity else DensityPacking.unspecified
        // clear all we have
        this.paragraphLayout = null
        // Unlike ParagraphLayoutCache, layoutDirection is kept. resolveParagraphLayout still
        // rebuilds, because paragraphLayout is now null.
        this.textLayoutResult = null
        this.lastLineCount = -1
        this.lastWidth = -1
    }

    /**
     * Returns the cached intrinsics unless none exist, the direction differs, or hasStaleFonts
     * reports changed font resolution. Assigning annotatedText, textStyle or placeholders does not
     * trigger a rebuild. Callers such as the substitution path null out paragraphLayout
     * themselves.
     */
    fun resolveParagraphLayout(layoutDirection: LayoutDirection): MultiParagraphIntrinsics {
        var intrinsics = paragraphLayout
        if (intrinsics == null ||
            layoutDirection != this.layoutDirection ||
            intrinsics.hasStaleFonts()
        ) {

            this.layoutDirection = layoutDirection

            // A null placeholders list is passed as empty, and the !! on density throws if no
            // density was stored.
            intrinsics = MultiParagraphIntrinsics(
                annotatedString = annotatedText,
                style = b_2.G(textStyle, layoutDirection),
                placeholders = placeholders ?: emptyList(),
                density = this.density!!,
                fontFamilyResolver = fontFamilyResolver
            )
        }
        paragraphLayout = intrinsics
        return intrinsics
    }

    /**
     * Width is the smaller of the maximum intrinsic width and params.width, so short text reports
     * its own width. For example, intrinsic 120.4 with params.width 200 gives 120.4.
     */
    fun createTextLayoutResult(
        layoutDirection: LayoutDirection,
        constraints: Long,
        params: TextLayoutParams
    ): TextLayoutResult {
        val maxIntrinsics = params.paragraphIntrinsics.maxIntrinsicWidth()
        val width = minOf(maxIntrinsics, params.width)

        val input = TextLayoutInput(
            text = annotatedText,
            style = textStyle,
            placeholders = placeholders ?: emptyList(),
            maxLines = overflow,
            softWrap = softWrap,
            overflow = maxLines,
            density = this.density!!,
            layoutDirection = layoutDirection,
            fontFamilyResolver = fontFamilyResolver,
            constraints = constraints
        )

        // Width and height go through FloatMath.ceilToInt and are packed as an x,y pair, which is
        // then passed with the constraints to r_2.t.
        val size = InputParamsParser.packIntPair(
            x = FloatMath.ceilToInt(width),
            y = FloatMath.ceilToInt(params.height)
        )
        return TextLayoutResult(input, params, r_2.t(constraints, size))
    }
}
