package app.core

import androidx.activity.result.ActivityResultLauncher

/**
 * Holds a screen's activity-result launcher (set once the screen registered it) and the input to
 * launch it with, so an effect handler can launch it later.
 */
class ActionCallback(val input: Any?) {
    var launcher: ActivityResultLauncher<Any?>? = null
}
