package configsource

/**
 * One remote config value as the remote source gives it (a string), read as the type it parses
 * to: a Long first, then a Boolean, then a Double, else it stays a string.
 */
class ConfigSource(private val value: String) {

    fun isLong(): Boolean = value.toLongOrNull() != null

    fun toLong(): Long = value.toLong()

    fun isBoolean(): Boolean = value == "true" || value == "false"

    fun toBoolean(): Boolean = value.toBooleanStrict()

    fun isDouble(): Boolean = value.toDoubleOrNull() != null

    fun toDouble(): Double = value.toDouble()

    fun asString(): String = value
}
