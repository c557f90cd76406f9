package app.logging

/**
 * A logger that decides by priority whether to log ([accepts], [acceptsWithReason] with the tag)
 * and, when no tag was set, tags each message with the calling class's simple name.
 */
abstract class BaseFilter : BaseLogger() {
    open fun accepts(value: Int): Boolean = true

    open fun acceptsWithReason(value: Int, reason: String): Boolean = accepts(value)

    override fun isLoggable(priority: Int): Boolean = accepts(priority)

    override fun isLoggableWithTag(priority: Int, tag: String?): Boolean = acceptsWithReason(priority, tag ?: "")

    override fun consumeTag(): String? =
        super.consumeTag() ?: Throwable().stackTrace
            .firstOrNull { !it.className.startsWith("app.logging.") }
            ?.let(::createStackElementTag)

    /** The class name of the frame without package and anonymous-class suffix, e.g. "Foo". */
    protected open fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.find(tag)
        if (m != null) tag = tag.substring(0, m.range.first)
        return tag
    }

    private companion object {
        val ANONYMOUS_CLASS = Regex("(\\$\\d+)+$")
    }
}
