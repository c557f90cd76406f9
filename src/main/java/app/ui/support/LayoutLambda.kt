/*
 * Builds a layout result from a measured content size. It adds the fixed offsets to width and
 * height, passes each sum with the packed constraints to r_2.w and r_2.v, and hands the placement
 * function to the measure scope's layout call with an empty alignment-line map.
 */
package app.ui.support

import app.callbacks.MeasureScope

/** Lays out with the content size plus the given offsets, constrained by [constraints]. */
internal class LayoutLambda(
    private val measureScope: MeasureScope,
    private val constraints: Long,
    private val offsetX: Int,
    private val offsetY: Int,
    private val caseIndex: Int,
) : Function3<Int, Int, Function1<Any?, Unit>, Any> {
    override fun invoke(
        widthInfo: Int,
        heightInfo: Int,
        widthFn: Function1<Any?, Unit>,
    ): Any {
        // Every branch runs identical steps, so caseIndex has no effect on the result.
        return when (caseIndex) {
            0 -> {
                val layoutWidth = com.google.common.util.concurrent.r_2.w(widthInfo + offsetX, constraints)
                val layoutHeight = com.google.common.util.concurrent.r_2.v(heightInfo + offsetY, constraints)
                // widthFn is passed through and is not invoked here.
                measureScope.scope.layout(layoutWidth, layoutHeight, emptyMap<Any, Any>(), widthFn)
            }
            1 -> {
                val layoutWidth = com.google.common.util.concurrent.r_2.w(widthInfo + offsetX, constraints)
                val layoutHeight = com.google.common.util.concurrent.r_2.v(heightInfo + offsetY, constraints)
                measureScope.scope.layout(layoutWidth, layoutHeight, emptyMap<Any, Any>(), widthFn)
            }
            else -> {
                val layoutWidth = com.google.common.util.concurrent.r_2.w(widthInfo + offsetX, constraints)
                val layoutHeight = com.google.common.util.concurrent.r_2.v(heightInfo + offsetY, constraints)
                measureScope.scope.layout(layoutWidth, layoutHeight, emptyMap<Any, Any>(), widthFn)
            }
        }
    }
}
