/*
 * Holds one shared function value that ignores its argument and always returns null.
 */
package app.uploadflow

object NoOpLambda {

    val instance: (Any?) -> Any? = { null }
}
