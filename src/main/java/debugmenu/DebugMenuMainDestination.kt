package debugmenu

import F0.M0_2
import R8.g_2
import R8.n_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.debug.DebugMenuViewModel
import app.debug.DebugScreen

/**
 * Takes no arguments, so e ignores the bundle and returns Unit. Both a and i return the same fixed
 * route string.
 */
object DebugMenuMainDestination : DebugMenuDestination, n_2 {
    override fun a(): String = "debug_menu_main_screen"

    override fun c(): List<Nothing> = emptyList()

    override fun d(): g_2 = R8.b_2.c

    override fun e(bundle: Bundle?): Any = Unit

    override fun getArguments(): List<Nothing> = emptyList()

    @Composable
    override fun M0_2.h() {
        DebugScreen(w0().b(DebugMenuViewModel::class) as DebugMenuViewModel)
    }

    override fun i(): String = "debug_menu_main_screen"
}
