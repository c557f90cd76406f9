package ui.painter

import Z0.k_2
import l0.f_2
import m0.l_2
import o0.d_2

abstract class Painter {

    private var layerPaint: P5.o_2? = null
    private var colorFilter: l_2? = null
    private var alpha: Float = 1.0f
    private var layoutDirection: k_2 = k_2.Ltr

    init {
        // Draw callback is created here but not kept
        val drawLambda: d_2.() -> Unit = { onDraw(this) }
    }

    /**
     * Retrieve the size of this [Painter] used when comparing against
     * another to determine if this draws identical content
     */
    abstract fun intrinsicSize(): Long

    /**
     * Callback when the alpha is requested to be modified.
     */
    protected abstract fun setAlpha(alpha: Float)

    /**
     * Callback when the colorFilter is requested to be modified.
     */
    protected abstract fun setColorFilter(colorFilter: l_2?)

    /**
     * Callback when the layout direction of this [Painter] is changed
     */

    protected open fun onLayoutDirectionChanged(layoutDirection: k_2) {}

    /**
     * The Painter implementation delegates the drawing to the given draw scope.
     */
    protected abstract fun onDraw(drawScope: d_2)

    /**
     * Applies alpha, color filter and layout direction changes, then draws the
     * content inset to the given size.
     */

    fun draw(
        drawScope: d_2,
        size: Long,
        alpha: Float,
        colorFilter: l_2?
    ) {
        // Each callback fires only when its value changes. The cached values start at 1, null and
        // Ltr, so a first draw with those values calls no callback.
        if (this.alpha != alpha) {
            setAlpha(alpha)
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            setColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection

        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // These are the scope size minus the requested size. For example, a 100x60 scope and an
        // 80x40 size give 20 and 20.
        val translateX = f_2.d(drawScope.f()) - f_2.d(size)
        val translateY = f_2.b(drawScope.f()) - f_2.b(size)

        (drawScope.c0().b as j7.o_2).q(0f, 0f, translateX, translateY)
        // The finally block repeats the call with negated values, whether or not onDraw throws.
        try {
            // Nothing is drawn when alpha is zero or below, or when either dimension of size is
            // zero or below.
            if (alpha > 0.0f && f_2.d(size) > 0.0f && f_2.b(size) > 0.0f) {
                onDraw(drawScope)
            }
        } finally {
            (drawScope.c0().b as j7.o_2).q(-0f, -0f, -translateX, -translateY)
        }
    }
}
