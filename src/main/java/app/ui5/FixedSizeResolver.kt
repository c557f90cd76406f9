/*
 * Returns the size it was constructed with and never reads the continuation; two resolvers are
 * equal exactly when their sizes are equal.
 */
package app.ui5

import j4.ResultContinuation

class FixedSizeResolver(@JvmField val size: Size2) : SizeResolver {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is FixedSizeResolver && size == other.size)
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun computeSize(continuation: ResultContinuation): Any {
        return size
    }
}
