package app.analytics2

import android.content.Context
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams

/**
 * Sends events and user properties to Firebase Analytics or, when built over the AnalyticsManager,
 * to AppsFlyer. Each call waits, off the main thread, until that client is ready.
 */
class FirebaseTracker private constructor(
    private val context: Context?,
    private val firebaseClientHolder: FirebaseClientHolder?,
    /** The AppsFlyer side's manager; null for the Firebase tracker. */
    val analyticsManager: AnalyticsManager?,
    dispatchersProvider: DispatchersProvider,
) : EventTracker {
    constructor(firebaseClientHolder: FirebaseClientHolder, dispatchersProvider: DispatchersProvider) :
        this(null, firebaseClientHolder, null, dispatchersProvider)

    constructor(context: Context, analyticsManager: AnalyticsManager, dispatchersProvider: DispatchersProvider) :
        this(context, null, analyticsManager, dispatchersProvider)

    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io)

    /** Emits when the client's identity changes, so the user properties are to be set again. */
    val updates: Flow<Any?> = firebaseClientHolder?.appInstanceId ?: analyticsManager!!.initialized

    override fun track(event: AnalyticsEvent, params: AnalyticsEventParams?) {
        val properties = EventProperties.of(params)
        scope.launch {
            if (firebaseClientHolder != null) {
                LogEventLambda(event, *properties.toList().toTypedArray()).invoke(firebaseClientHolder.awaitClient())
            } else {
                analyticsManager!!.getClient().logEvent(context!!, event.name.lowercase(), properties)
            }
        }
    }

    override fun setUserProperties(properties: Map<String, Any>) {
        scope.launch {
            if (firebaseClientHolder != null) {
                val client = firebaseClientHolder.awaitClient()
                for ((key, value) in properties) {
                    client.setUserProperty(key, value.toString())
                }
            } else {
                analyticsManager!!.getClient().setAdditionalData(properties)
            }
        }
    }
}
