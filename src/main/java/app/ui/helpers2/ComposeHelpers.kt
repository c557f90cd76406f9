package app.ui.helpers2

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/** Helpers shared by the screens and their effect handlers. */
object ComposeHelpers {
    /** Two floats packed the way Offset packs them: x in the high 32 bits, y in the low. */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The packed Offset(x, y). */
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long = packFloats(x, y)

    /** The photo picker request: images only. */
    @JvmStatic
    fun defaultMediaType(): PickVisualMediaRequest =
        PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()

    /** Waits for the task and returns its result; a failed task throws its exception. */
    suspend fun await(task: Task<*>): Any? = task.await()
}
