/*
 * Runs DeepLinkHandler.handleDeeplink with the stored intent and callback as a suspend block; the
 * scope is ignored.
 */
package app.deeplink

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

class HandleIntentCoroutine(private val handler: DeepLinkHandler, private val intent: Intent, private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.handleDeeplink(intent, callback)
    }
}
