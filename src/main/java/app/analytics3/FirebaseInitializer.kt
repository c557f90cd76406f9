/*
 * Initializes Firebase Analytics into the shared FirebaseClientHolder by setting the client and
 * then the initialized flag. It fills appInstanceId when Firebase returns it and logs how long
 * setup took.
 */
package app.analytics3

import app.logging.Logger2
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.time.TimeSource
import veltenix.app.App

class FirebaseInitializer(
    private val analyticsHolder: FirebaseClientHolder,
    private val app: App,
) {
    suspend operator fun invoke(appSetId: String) {
        val duration = TimeSource.Monotonic.markNow()

        val client = FirebaseAnalytics.getInstance(app)
        analyticsHolder.client = client
        analyticsHolder.initialized.value = true
        // Runs asynchronously after initialized is already true; a failed task leaves
        // appInstanceId unchanged.
        analyticsHolder.client.appInstanceId.addOnCompleteListener { if (it.isSuccessful) analyticsHolder.appInstanceId.value = it.result }

        val elapsed = duration.elapsedNow()
        Logger2.i("Initialization duration in background thread = $elapsed")
    }
}
