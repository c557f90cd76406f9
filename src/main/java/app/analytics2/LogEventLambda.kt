/*
 * Logs one Firebase Analytics event named by the lower-cased event name, with the given pairs
 * packed into a Bundle as its parameters.
 */
package app.analytics2

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import user.model.AnalyticsEvent

internal class LogEventLambda(
    val event: AnalyticsEvent,
    vararg val params: Pair<String, Any>
) {
    suspend operator fun invoke(fla: FirebaseAnalytics) {
        val event = this.event.name.lowercase()
        fla.logEvent(
            event,
            bundleOf(*params)
        )
    }
}
