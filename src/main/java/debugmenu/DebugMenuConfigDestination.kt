package debugmenu

import F0.M0_2
import R8.g_2
import R8.n_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.compose2.NavigatorScreen
import appconfig.AppConfigViewModel

/**
 * Takes no arguments, so e ignores the bundle and returns Unit. Both a and i return the same fixed
 * route string.
 */
object DebugMenuConfigDestination : DebugMenuDestination, n_2 {
    override fun a(): String = "debug_menu_config_screen"

    override fun c(): List<Nothing> = emptyList()

    override fun d(): g_2 = R8.b_2.c

    override fun e(bundle: Bundle?): Any = Unit

    override fun getArguments(): List<Nothing> = emptyList()

    @Composable
    override fun M0_2.h() {
        NavigatorScreen(w0().b(AppConfigViewModel::class) as AppConfigViewModel)
    }

    override fun i(): String = "debug_menu_config_screen"
}
