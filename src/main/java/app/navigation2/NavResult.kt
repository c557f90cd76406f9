package app.navigation2

/**
 * What a screen that was opened for a result hands back to the screen below it.
 */
sealed class NavResult

/**
 * The screen closed without setting a result.
 */
object NavResultCanceled : NavResult() {
    override fun toString(): String = "NavResultCanceled"
}

/**
 * The screen closed with [value].
 */
data class NavResultSuccess(val value: Any?) : NavResult()

/**
 * Key under which a result of [resultType] waits in the receiving entry's SavedStateHandle.
 */
internal fun resultKey(resultType: Class<*>): String = "nav_result@${resultType.name}@result"

internal fun canceledKey(resultType: Class<*>): String = "nav_result@${resultType.name}@canceled"
