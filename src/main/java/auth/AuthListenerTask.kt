/*
 * Runs an auth-state notification as a Runnable whose behaviour is fixed by the constructor that
 * built it: kind 0 when options are passed, kind 1 otherwise. In kind 0, each ApplicationScope
 * listener gets an AuthStateNotifyCoroutine launched on its repository's application scope.
 */
package auth

import async.CoroutineLauncher
import authcore.AuthOptions
import app.auth.ApplicationScope
import app.auth.AuthStateNotifyCoroutine
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.CopyOnWriteArrayList

class AuthListenerTask : Runnable {
    val auth: FirebaseAuth
    val kind: Int

    /**
     * options is not stored; passing it only selects kind 0.
     */
    constructor(auth: FirebaseAuth, options: AuthOptions?) {
        kind = 0
        this.auth = auth
    }

    constructor(auth: FirebaseAuth) {
        kind = 1
        this.auth = auth
    }

    override fun run() {
        when (kind) {
            0 -> {
                val firebaseAuth = auth
                for (listener in firebaseAuth.c) {
                    listener as Any
                    throw ClassCastException()
                }
                @Suppress("UNCHECKED_CAST")
                for (listener in firebaseAuth.b as CopyOnWriteArrayList<ApplicationScope>) {
                    val repository = listener.repository
                    val scope = repository.applicationScope
                    val coroutine = AuthStateNotifyCoroutine(repository, null)
                    CoroutineLauncher.launch(scope, null, null, coroutine, 3)
                }
            }
            else -> {
                for (listener in auth.d) {
                    listener as Any
                    throw ClassCastException()
                }
            }
        }
    }
}
