/*
 * Function that ignores its argument and always returns null.
 */
package app.ui.compose3

internal object NullLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null;
}
