/*
 * Forwards a suspending navigate call with a null argument to the injected navigator.
 */
package app.continuation2

import app.dispatch.ActivityNavigator

class SuspendInvokeContinuation(private val navigator: ActivityNavigator) {

    suspend fun run() =
        navigator.navigate(null)
}
