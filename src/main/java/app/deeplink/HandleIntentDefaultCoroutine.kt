/*
 * Runs deep link handling for the stored intent with an empty callback, so nothing follows
 * resolution.
 */
package app.deeplink

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

class HandleIntentDefaultCoroutine(private val handler: DeepLinkHandler, private val intent: Intent) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.handleDeeplink(intent) {
        }
    }
}
