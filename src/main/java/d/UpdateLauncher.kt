package d

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/** The activity's launcher of a Play update flow (InAppUpdateManager.launchUpdate). */
typealias UpdateLauncher = ActivityResultLauncher<IntentSenderRequest>
