package veltenix.app.core.network.auth

/** Sign-in failed: AuthRepository wraps any failure of the anonymous sign-in or its token in it. */
class AuthorizationException(message: String?, cause: Throwable?) : Exception(message, cause)
