/*
 * Wraps a downstream collector for a stream of preference keys and relays each one according to
 * the mode fixed at construction.
 */
package app.prefs

import app.dispatch.PreferenceDelegate
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFilterCollector(
    private val upstream: FlowCollector<Any?>,
    private val prefValue: PreferenceDelegate<*>,
    private val mode: Int
) : FlowCollector<Any?> {

    // Mode 0 forwards only keys matching this preference (or null); other modes emit the stored value
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A non-string value makes this cast throw ClassCastException.
                val key = value as String?
                if (key == prefValue.key || key == null) {
                    upstream.emit(value)
                }
            }
            else -> {
                val key = value as String?
                val newValue = PreferenceDelegate.readValue(prefValue.prefs, prefValue.key, prefValue.defaultValue)
                upstream.emit(newValue)
            }
        }
    }
}
