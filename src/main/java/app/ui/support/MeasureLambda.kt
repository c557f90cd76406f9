/*
 * Turns an index-only callback into a call to BooleanPayload.measure, filling every other argument
 * from fields captured at construction. The layout direction is read from the measure scope on
 * each call. The orientation and horizontal alignment are fixed constants.
 */
package app.ui.support

import app.callbacks.MeasureScope
import app.ui.gestures.Orientation
import ui.alignment.AlignmentCompanion
import app.ui.layout.VerticalAlignment

/** Measures the item at the given index; both cases measure horizontally. */
internal class MeasureLambda(
    private val measureScope: MeasureScope,
    private val constraints: Long,
    private val itemProvider: ItemProviderImpl,
    private val offset: Long,
    private val alignment: VerticalAlignment,
    private val reverse: Boolean,
    private val maxIndex: Int,
    private val caseIndex: Int,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Both branches are identical, so any caseIndex yields the same call for a given index.
        return when (caseIndex) {
            0 -> {
                val layoutDirection = measureScope.scope.layoutDirection
                val a0Horizontal = Orientation.Horizontal
                val aNone = AlignmentCompanion.defaultHorizontal
                BooleanPayload.measure(measureScope, index, constraints, itemProvider,
                    offset, a0Horizontal, aNone, alignment, layoutDirection, reverse, maxIndex,)
            }
            else -> {
                val layoutDirection = measureScope.scope.layoutDirection
                val a0Horizontal = Orientation.Horizontal
                val aNone = AlignmentCompanion.defaultHorizontal
                BooleanPayload.measure(measureScope, index, constraints, itemProvider,
                    offset, a0Horizontal, aNone, alignment, layoutDirection, reverse, maxIndex,)
            }
        }
    }
}
