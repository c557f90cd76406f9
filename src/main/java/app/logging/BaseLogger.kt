package app.logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Base Logger class. Classes that extend it must implement [log].
 */
abstract class BaseLogger {

    /**
     * Each thread sees only the tag it set itself.
     */
    val explicitTag = ThreadLocal<String?>()

    abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

    /**
     * Logging with the given priority.
     *
     * @param priority the log priority.
     * @param t        A throwable error to log
     * @param message  the message to log. Null or empty with no throwable will not log.
     * @param args     optional arguments passed to String.format.
     */
    fun logInternal(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        var message = message
        // The tag is consumed before the loggable check, so a filtered-out message still clears
        // it.
        var tag = consumeTag()
        if (!isLoggableWithTag(priority, tag)) return

        // A null or empty message with no throwable logs nothing. With a throwable, its stack
        // trace becomes the whole message.
        if (message.isNullOrEmpty()) {
            if (t == null) return
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, /*autoFlush*/false)
            t.printStackTrace(pw)
            pw.flush()
            message = sw.toString()
        } else {
            // Formats only when args are given, so a message with a literal % and no args is
            // logged as is.
            if (args.isNotEmpty()) {
                message = String.format(message, *args)
            }

            if (t != null) message += ("\n" + getStackTraceString(t))
        }
        log(priority, tag, message, t)
    }

    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /** Returns the explicit tag set for this thread, if any, and clears it. */
    open fun consumeTag() = explicitTag.get()?.apply {
        explicitTag.remove()
    }

    /** Is the given priority loggable?  */
    open fun isLoggable(priority: Int): Boolean = true

    /** Is the given priority loggable for the given, explicit tag?  */
    open fun isLoggableWithTag(priority: Int, tag: String?): Boolean = isLoggable(priority)

    open fun debug(message: String?, vararg args: Any?) {
        logInternal(Log.DEBUG, null, message, *args)
    }

    open fun warn(message: String?, vararg args: Any?) {
        logInternal(Log.WARN, null, message, *args)
    }

    open fun warn(t: Exception?, message: String?, vararg args: Any?) {
        logInternal(Log.WARN, t, message, *args)
    }

    open fun error(message: String?, vararg args: Any?) {
        logInternal(Log.ERROR, null, message, *args)
    }

    open fun error(t: Throwable?, message: String?, vararg args: Any?) {
        logInternal(Log.ERROR, t, message, *args)
    }

}
