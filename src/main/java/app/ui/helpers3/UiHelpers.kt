package app.ui.helpers3

import android.os.Build

/** Helpers shared by the screens. */
object UiHelpers {
    /** True when the device runs API level sdk or newer. */
    @JvmStatic
    fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

    /** Two ints packed the way IntOffset packs them: x in the high 32 bits, y in the low. */
    @JvmStatic
    fun packLongs(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** The changed flags a composable passes when it restarts itself (Compose's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = RuntimeFlags.updateChangedFlags(flags)
}
