package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

/**
 * Held by a screen that opens [originType] for a result of [resultType]: delivers that result
 * once this screen's entry is resumed again.
 */
class NavResultListener(
    val navBackStackEntry: NavBackStackEntry,
    val originType: Class<*>,
    val resultType: Class<*>,
) {
    /**
     * Calls [listener] with the result waiting for this entry, then clears it, so each result is
     * delivered once.
     */
    @Composable
    fun OnResult(listener: (NavResult) -> Unit) {
        val currentListener = rememberUpdatedState(listener)
        DisposableEffect(navBackStackEntry) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    handleResult(currentListener.value)
                }
            }
            navBackStackEntry.lifecycle.addObserver(observer)
            onDispose { navBackStackEntry.lifecycle.removeObserver(observer) }
        }
    }

    fun handleResult(listener: (NavResult) -> Unit) {
        val handle = navBackStackEntry.savedStateHandle
        val canceled = handle.remove<Boolean>(canceledKey(resultType)) ?: return
        val value = handle.remove<Any?>(resultKey(resultType))
        listener(if (canceled) NavResultCanceled else NavResultSuccess(value))
    }
}

@Composable
fun rememberNavResultListener(
    navBackStackEntry: NavBackStackEntry,
    originType: Class<*>,
    resultType: Class<*>,
): NavResultListener = remember(navBackStackEntry, originType, resultType) {
    NavResultListener(navBackStackEntry, originType, resultType)
}
