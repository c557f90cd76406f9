/*
 * Supplies Firebase ID tokens and the backend user id, signing in anonymously when no Firebase
 * user or stored id exists. Both public requests run on the IO dispatcher under one mutex, so
 * concurrent callers cannot start overlapping logins. Failures are returned as a Result instead of
 * being thrown.
 */
package app.auth

import coroutines.ApplicationScope
import dispatchers.DispatchersProvider
import app.logging.Logger2
import app.prefs.UserPrefs

import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import veltenix.app.core.network.auth.AuthorizationException

import java.util.concurrent.CancellationException

class AuthRepository @Inject constructor(
    private val applicationScope: ApplicationScope,
    private val authorizationDataSource: AuthRemoteDataSource,
    private val dispatchersProvider: DispatchersProvider,
    val userPrefs: UserPrefs,
) {
    private val firebaseAuth: FirebaseAuth = Firebase.auth

    // serializes token and user id requests that may trigger an anonymous login
    private val mutex = Mutex()

    val userIdFlow: Flow<String?> = userPrefs.userIdFlow

    init {
        firebaseAuth.addIdTokenListener(FirebaseAuth.IdTokenListener { auth ->
            Logger2.log("Id token changed, userId = ${auth.currentUser?.uid}")
        })
    }

    /**
     * Signs in to Firebase anonymously and trades the new ID token for a backend user id. It then
     * forces a token refresh and saves the id in userPrefs. Other failures become an
     * AuthorizationException. Both callers run this under mutex.
     */
    private suspend fun loginAnonymously(): String = try {
        Logger2.log("loginAnonymously")

        val authResult = firebaseAuth.signInAnonymously().await()
        val userToken = authResult.user!!.getIdToken(false).await().token!!
        val userId = authorizationDataSource.fetchUserId(userToken)

        getIdToken2(true)

        userPrefs.userId = userId

        Logger2.log("User logged in anonymously, userId = $userId")
        userId
    } catch (e: Throwable) {
        // Cancellation is rethrown unchanged so that it is not reported as a login problem.
        if (e is CancellationException) {
            throw e
        } else {
            throw AuthorizationException("Problem to login", e)
        }
    }

    suspend fun requestToken(): Result<String?> =
        withContext(dispatchersProvider.io) {
            runCatching {
                mutex.withLock {
                    // Logs in only when Firebase has no user. The token then comes from
                    // getIdToken2 without forcing a refresh.
                    if (firebaseAuth.currentUser == null) loginAnonymously()
                    getIdToken2(false)
                }
            }
        }

    suspend fun requestUserId(): Result<String> =
        withContext(dispatchersProvider.io) {
            runCatching {
                mutex.withLock {
                    // A stored id is returned without checking the Firebase user. Only a missing
                    // id triggers a login, which also stores the new id.
                    userPrefs.userId ?: loginAnonymously()
                }
            }
        }

    suspend fun getIdToken2(forceRefresh: Boolean): String? {
        // Returns null when nobody is signed in. Passing forceRefresh true asks Firebase for a new
        // token instead of a cached one.
        val currentUser = firebaseAuth.currentUser ?: return null
        val token = currentUser.getIdToken(forceRefresh)?.await()?.token
        return token
    }
}
