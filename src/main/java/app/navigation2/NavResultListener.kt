package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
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

    /**
     * The same, for callers that drive the composer by hand: the observer is kept in the current
     * group's slot and leaves the entry's lifecycle when the group is forgotten.
     */
    fun OnResult(listener: (NavResult) -> Unit, composer: Composer) {
        val remembered = composer.rememberedValue() as? ResultObserver
        if (remembered != null && remembered.owner === this) {
            remembered.listener = listener
            return
        }
        composer.updateRememberedValue(ResultObserver(this, listener))
    }

    fun handleResult(listener: (NavResult) -> Unit) {
        val handle = navBackStackEntry.savedStateHandle
        val canceled = handle.remove<Boolean>(canceledKey(resultType)) ?: return
        val value = handle.remove<Any?>(resultKey(resultType))
        listener(if (canceled) NavResultCanceled else NavResultSuccess(value))
    }
}

private class ResultObserver(
    val owner: NavResultListener,
    var listener: (NavResult) -> Unit,
) : RememberObserver, LifecycleEventObserver {
    override fun onRemembered() {
        owner.navBackStackEntry.lifecycle.addObserver(this)
    }

    override fun onForgotten() {
        owner.navBackStackEntry.lifecycle.removeObserver(this)
    }

    override fun onAbandoned() {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            owner.handleResult(listener)
        }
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

/**
 * The same, for callers that drive the composer by hand: the listener is kept in the current
 * group's slot and made anew only when the entry or the types change.
 */
fun rememberNavResultListener(
    navBackStackEntry: NavBackStackEntry,
    originType: Class<*>,
    resultType: Class<*>,
    composer: Composer,
): NavResultListener {
    val remembered = composer.rememberedValue() as? NavResultListener
    if (remembered != null && remembered.navBackStackEntry === navBackStackEntry &&
        remembered.originType == originType && remembered.resultType == resultType
    ) {
        return remembered
    }
    return NavResultListener(navBackStackEntry, originType, resultType).also { composer.updateRememberedValue(it) }
}
