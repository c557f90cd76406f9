/*
 * Runs the stored callback as a suspend block; the given scope is ignored.
 */
package app.deeplink

import kotlinx.coroutines.CoroutineScope

class RunActionCoroutine(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback()
    }
}
