/*
 * Wraps a configuration in a DispatchHolder and then a StoreWrapper at construction; the companion
 * lock and cache are shared by every instance.
 */
package config

import app.dispatch.DispatchHolder
import app.ui.support.StoreWrapper

class ConfigHolder(configuration: ItemsContinuation) {
    val store: StoreWrapper

    companion object {
        @JvmField
        val lock = Any()
        @JvmField
        val cache = LinkedHashMap<Any, Any>()
    }

    init {
        val holder = DispatchHolder(configuration)
        store = StoreWrapper(holder)
    }
}
