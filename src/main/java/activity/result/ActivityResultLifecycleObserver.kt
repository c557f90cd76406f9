/*
 * Ties one registered result callback to a lifecycle. On start it installs the callback and
 * contract under the key in the registry's keyToCallback map and delivers any result already
 * waiting for that key. On stop it removes only that map entry, and on destroy it calls unregister
 * for the key.
 */
package activity.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import c.ActivityResultRegistry
import contract.ActivityResultContract2
import u1.BundleCompat

internal class ActivityResultLifecycleObserver(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val callback: ActivityResultCallback<Any?>,
    private val contract: ActivityResultContract2,
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                registry.keyToCallback[key] = CallbackAndContract(callback, contract)
                // Parsed results are checked before raw ones, and both checks run on every
                // ON_START, so one start can call the callback twice. Because containsKey is used,
                // a stored null result is still delivered, and it is removed before the callback
                // runs.
                if (registry.parsedPendingResults.containsKey(key)) {
                    val result = registry.parsedPendingResults[key]
                    key
                        .let { registry.parsedPendingResults.remove(it) }
                    callback.onActivityResult(result)
                }
                // The raw entry is cast to ActivityResult, and null means nothing is pending. A
                // new ActivityResult with the same code and data is built and passed to the
                // callback.
                val parcelable = BundleCompat.c(registry.pendingResults, key) as ActivityResult?
                if (parcelable != null) {
                    registry.pendingResults.remove(key)
                    callback.onActivityResult(
                        ActivityResult(
                            resultCode = parcelable.resultCode,
                            data = parcelable.data,
                        )
                    )
                }
            }
            Lifecycle.Event.ON_STOP -> {
                // Only the callback entry is dropped here, and the key itself is released solely
                // on ON_DESTROY.
                registry.keyToCallback.remove(key)
            }
            Lifecycle.Event.ON_DESTROY -> {
                registry.unregister(key)
            }
            else -> {}
        }
    }
}
