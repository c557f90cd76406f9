/*
 * Suspend function that passes its stored items and the given target to
 * UiUtils.invokeAllSuspending.
 */
package app.coroutines

import app.ui.helpers.UiUtils

class CollectLambda(private val items: List<Any>) : suspend (InvokeTarget) -> Unit {
    override suspend fun invoke(target: InvokeTarget) {
        UiUtils.invokeAllSuspending(items, target)
    }
}
