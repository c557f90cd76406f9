/*
 * Returns null for every argument; ItemsLazyRowContent passes it to ItemContentTypeLambda.
 */
package app.ui.compose

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
