/*
 * Adapts a float callback so each call subtracts its argument from a shared FloatRef and then
 * passes the new running total to removeBitmapFromCache.
 */
package app.veltenix.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SubtractAndInvokeLambda(
    val imageBackground: Ref.FloatRef,
    val removeBitmapFromCache: Function1<Float, Unit>,
) : Lambda<Unit>(1), Function1<Float, Unit> {
    override operator fun invoke(it: Float) {
        imageBackground.element -= it
        removeBitmapFromCache(imageBackground.element)
    }
}
