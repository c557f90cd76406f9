/*
 * Clears the Amplitude user id through reset, which also generates a new device id.
 */
package app.navigation7

import com.amplitude.android.Amplitude

internal suspend fun Amplitude.clearUserId() {
    this.reset()
}
