package user.model

/** A session end, with the time (ms since epoch) the app went to the background. */
data class SessionInfo(val backgroundAt: Long)
