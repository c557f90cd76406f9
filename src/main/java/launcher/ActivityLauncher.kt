package launcher

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

/** The photo picker's launcher: launch(request) opens the system picker. */
typealias ActivityLauncher = ActivityResultLauncher<PickVisualMediaRequest>
