package app.update2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/** Starts an update flow (InAppUpdateManager.launchUpdate) with the activity's launcher. */
fun interface ConsumeContinuation {
    operator fun invoke(launcher: ActivityResultLauncher<IntentSenderRequest>)
}
