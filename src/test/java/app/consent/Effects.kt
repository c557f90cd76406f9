package app.consent

import android.os.Looper
import app.state.StateViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import org.robolectric.Shadows.shadowOf

/**
 * The next effect the view model sends, or null when none comes within [millis]: the main looper
 * (where viewModelScope delivers effects) is idled while waiting.
 */
fun StateViewModel<*>.nextEffect(millis: Long = 10_000): Any? {
    val end = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val effect = runBlocking { withTimeoutOrNull(50) { effects.first() } }
        if (effect != null || System.currentTimeMillis() > end) return effect
    }
}
