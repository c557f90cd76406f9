package activity.result

import I6.ActivityResultContract

/**
 * Stored per key in registry.keyToCallback while its lifecycle is started.
 */
internal class CallbackAndContract(
    val callback: ActivityResultCallback<Any?>,
    val contract: ActivityResultContract<*, *>
)
