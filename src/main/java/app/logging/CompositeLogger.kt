/*
 * Fans each debug, warn and error call, and each manual tag, out to every logger in
 * Logger2.loggers, so one call reaches them all. Each forwarded call then runs through that
 * logger's own tag, priority and formatting steps.
 */
package app.logging

class CompositeLogger : BaseLogger() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Every level method here forwards to the child loggers instead of calling logInternal, so
        // this is only reached by a direct log or logInternal call on this instance.
        throw AssertionError()
    }

    /** Set a manual tag which will be used instead of the automatic tag
     * for the next log message  */
    fun setTag(tag: String) {
        for (logger in Logger2.loggers) {
            // The tag is thread-local per child and is consumed by that child's next logInternal
            // on this thread, so it applies to one message.
            logger.explicitTag.set(tag)
        }
    }

    override fun debug(message: String?, vararg args: Any?) {
        for (logger in Logger2.loggers) {
            logger.debug(message, *args)
        }
    }

    override fun warn(message: String?, vararg args: Any?) {
        for (logger in Logger2.loggers) {
            logger.warn(message, *args)
        }
    }

    override fun warn(t: Exception?, message: String?, vararg args: Any?) {
        for (logger in Logger2.loggers) {
            logger.warn(t, message, *args)
        }
    }

    override fun error(message: String?, vararg args: Any?) {
        for (logger in Logger2.loggers) {
            logger.error(message, *args)
        }
    }

    override fun error(t: Throwable?, message: String?, vararg args: Any?) {
        for (logger in Logger2.loggers) {
            logger.error(t, message, *args)
        }
    }

}
