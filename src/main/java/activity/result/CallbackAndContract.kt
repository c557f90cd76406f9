/*
 * Pairs a result callback with its contract, which is stored per key in a registry.
 */
package activity.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

internal class CallbackAndContract(
    val callback: ActivityResultCallback<Any?>,
    val contract: ActivityResultContract<*, *>
)
