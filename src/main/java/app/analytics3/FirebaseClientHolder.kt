package app.analytics3

import app.auth.AuthRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import veltenix.app.App

/**
 * Gets the Firebase Analytics client off the main thread at construction, and gives it the
 * signed-in user's id whenever that changes.
 */
class FirebaseClientHolder(
    val app: App,
    dispatchersProvider: DispatchersProvider,
    authRepository: AuthRepository,
) {
    lateinit var client: FirebaseAnalytics
    val initialized = MutableStateFlow(false)

    /** Firebase's app instance id, once FirebaseInitializer has read it. */
    val appInstanceId = MutableStateFlow<String?>(null)

    init {
        val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io)
        // No App Set id is read here.
        scope.launch { FirebaseInitializer(this@FirebaseClientHolder, app).invoke("") }
        authRepository.userIdFlow.onEach { awaitClient().setUserId(it) }.launchIn(scope)
    }

    /** Suspends until FirebaseInitializer has stored the client. */
    suspend fun awaitClient(): FirebaseAnalytics {
        initialized.first { it }
        return client
    }
}
