/*
 * Resolves an incoming intent to a deep link action and queues it for the navigation collector.
 * The intent's own uri is used when its scheme matches; otherwise handling suspends until the
 * AppsFlyer listener resumes with a uri or null. Only the host "main" maps to an action. The
 * callback runs inline for an unknown host and is launched in the application scope otherwise.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.action.DeepLinkAction
import app.analytics3.AnalyticsManager
import app.logging.logd
import app.logging.logv
import coroutines.ApplicationScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import veltenix.app.App

class DeepLinkHandler(val context: App, val applicationScope: ApplicationScope, private val appsflyerClientHolder: AnalyticsManager) {

    /**
     * Buffered, so send only suspends once the buffer is full; receiveAsFlow hands each action to
     * a single collector.
     */
    private val deepLinkChannel = Channel<DeepLinkAction>(Channel.BUFFERED)

    val deepLinkFlow = deepLinkChannel.receiveAsFlow()

    private val VELTENIX_SCHEME = "veltenix.app"

    internal suspend fun handleDeeplink(
        intent: Intent,
        callback: () -> Unit,
    ) {
        "handleDeeplink, data = ${intent.data}".logv()
        var uri = intent.data?.takeIf { it.scheme == VELTENIX_SCHEME }
        if (uri == null) {
            // Fall back to the deep link resolved by AppsFlyer
            val appsflyer = appsflyerClientHolder.getClient()
            uri = suspendCancellableCoroutine<Uri?> { continuation ->
                val deepLinkListener = DeepLinkResultHandler(continuation)
                appsflyer.subscribeForDeepLink(deepLinkListener)
                appsflyer.performOnDeepLinking(intent, context)
            }?.takeIf { it.scheme == VELTENIX_SCHEME }
        }
        if (uri == null) {
            applicationScope.launch {
                callback()
            }
        } else {
            val afUriValue = uri.getQueryParameter("deep_link_value")
            val appsflyerDeeplink = afUriValue?.let(Uri::parse) ?: uri
            // The path comes from the outer uri, and a uri with no path throws here.
            val deeplinkPath = requireNotNull(uri.path)
            "deeplinkPath = $deeplinkPath".logv()
            val deepAction = when (appsflyerDeeplink.host) {
                "main" -> DeepLinkAction.MAIN
                else -> {
                    "unknown uri host, can't parse deeplink".logd()
                    null
                }
            }
            if (deepAction == null) {
                callback()
            } else {
                deepLinkChannel.send(deepAction)
                applicationScope.launch {
                    callback()
                }
                "action sent: $deepAction".logv()
            }
        }
    }
}
