package app.logging

import android.util.Log

/** The tagged logger for classes that set a tag before each message. */
object AppLog {
    val logger = CompositeLogger()
}

/** Logs at verbose level to every logger. */
fun CompositeLogger.verbose(message: String?, vararg args: Any?) {
    for (logger in Logger2.loggers) {
        logger.logInternal(Log.VERBOSE, null, message, *args)
    }
}
