/*
 * Turns the display into a size: the longer of the screen's pixel width and height is used for
 * both sides. A 1080x2400 display therefore yields 2400x2400. Two resolvers are equal when they
 * wrap equal contexts.
 */
package app.ui5

import android.content.Context
import android.util.DisplayMetrics
import j4.ResultContinuation
import kotlin.math.max

class ContextSizeResolver(@JvmField val context: Context) : SizeResolver {
    override fun computeSize(continuation: ResultContinuation): Any {
        val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        val i = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = PixelDimension(i)
        return Size2(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ContextSizeResolver && context == other.context)
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
