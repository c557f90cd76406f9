/*
 * Base filter that makes both accept methods final and routes accepts through acceptsWithReason,
 * so subclasses cannot change the threshold test.
 */
package app.filter

import app.feature.util.FilterPredicate
import app.logging.BaseFilter
import app.threshold.RangeThreshold

abstract class BaseRangeFilter(
    thresholdValue: Int,
    private val filter: FilterPredicate,
) : BaseFilter() {

    val threshold = RangeThreshold(thresholdValue)

    final override fun accepts(value: Int): Boolean {
        return acceptsWithReason(value, "")
    }

    // Accepts every value at or above the threshold.
    final override fun acceptsWithReason(value: Int, reason: String): Boolean {
        return value >= threshold.value
    }
}
