/*
 * Bridges AppsFlyer's listener callback to the suspended lookup in DeepLinkHandler: each result's
 * status and deep link value pick the uri that resumes the waiting coroutine.
 */
package app.deeplink

import android.net.Uri
import app.logging.logd
import app.logging.logv
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/*
 * Resumes the suspended deep link lookup with the uri reported by AppsFlyer,
 * or with null when no deep link was found.
 */
class DeepLinkResultHandler(private val continuation: CancellableContinuation<Uri?>) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val deepLinkObj = deepLinkResult.deepLink

        // Stays null for NOT_FOUND, ERROR and a FOUND result that carries no value.
        var deepLinkUri: Uri? = null
        val deepLinkValue = deepLinkObj?.deepLinkValue

        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                if (deepLinkValue != null) {
                    deepLinkUri = Uri.parse(deepLinkValue)
                    "Deep link found, $deepLinkUri".logv()
                } else {
                    "Deep link \"found\", but uri == null".logv()
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                "Deep link not found".logv()
            }
            DeepLinkResult.Status.ERROR -> {
                val deepLinkError = deepLinkResult.error
                "There was an error getting Deep link data: $deepLinkError".logd()
            }
        }

        // Skips a continuation that was cancelled or already resumed by an earlier callback, since
        // resuming it again would throw.
        if (continuation.isActive) {
            continuation.resume(deepLinkUri)
        }
    }
}
