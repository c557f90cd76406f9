package localconfig

import android.content.SharedPreferences
import app.settings.LocalConfigProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of a flow of the local config preferences: emits a snapshot of all stored values at
 * once and again after each change, until the collector is cancelled.
 */
class LocalConfigsFlowBlock(
    val localConfigStore: LocalConfigProvider,
    val continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val prefs = localConfigStore.prefs
        val changes = Channel<Unit>(Channel.CONFLATED)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> changes.trySend(Unit) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        try {
            collector.emit(HashMap(prefs.all))
            for (change in changes) {
                collector.emit(HashMap(prefs.all))
            }
        } finally {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
