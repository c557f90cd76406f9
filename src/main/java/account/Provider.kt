package account

import com.google.firebase.auth.FirebaseAuth

/**
 * Gives the signed-in account to code built before it (HeaderInterceptor): getAuth() is null while
 * nobody is signed in.
 */
fun interface Provider {
    fun getAuth(): Auth?
}

/** A signed-in account, by its Firebase user id. */
data class Auth(val firebaseUserId: String)

/** The account Firebase has signed in (the one AuthRepository signs in anonymously). */
object FirebaseAccountProvider : Provider {
    override fun getAuth(): Auth? = FirebaseAuth.getInstance().currentUser?.let { Auth(it.uid) }
}
