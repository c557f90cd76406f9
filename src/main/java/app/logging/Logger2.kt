package app.logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log facade: every call goes to each logger in [loggers] (none until the app adds
 * them, so logging is silent by default).
 */
object Logger2 {
    val loggers: MutableList<BaseLogger> = CopyOnWriteArrayList()

    private val all = CompositeLogger()

    /** The facade itself, for callers that name it as a logger. */
    val logger: Logger2 get() = this

    /** The facade itself, for callers that name it as a tree. */
    val tree: Logger2 get() = this

    fun log(message: String) = all.debug(message)

    fun d(message: String) = all.debug(message)

    fun i(message: String) {
        for (logger in loggers) {
            logger.logInternal(Log.INFO, null, message)
        }
    }

    fun error(t: Throwable?, message: String) = all.error(t, message)

    fun e(t: Throwable?, message: String) = all.error(t, message)

    fun logException(t: Throwable?, message: String) = all.error(t, message)
}

/** Logs this string at debug level. */
fun String.logd() = Logger2.d(this)

/** Logs this string at verbose level. */
fun String.logv() {
    for (logger in Logger2.loggers) {
        logger.logInternal(Log.VERBOSE, null, this)
    }
}
