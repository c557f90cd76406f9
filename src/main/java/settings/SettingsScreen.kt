package settings

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.navigation.NavigationState
import app.ui.main.ScreenComposables
import F0.M0_2
import R8.b_2
import R8.g_2
import R8.n_2

object SettingsScreen : n_2 {
    /**
     * Returns the same string as i(); change both together.
     */
    override fun a(): String = "settings_screen"

    /**
     * There are no arguments, so e() has nothing to read from the bundle.
     */
    override fun c(): List<Nothing> = emptyList()

    override fun d(): g_2 = b_2.c

    override fun e(bundle: Bundle?): Unit = Unit

    override val arguments: List<Nothing>
        get() = emptyList()

    @Composable
    override fun M0_2.h() {
        ScreenComposables.screen(w0().b(NavigationState::class), null)
    }

    override fun i(): String = "settings_screen"
}
