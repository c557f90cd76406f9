package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.helpers3.HiltScreen
import F0.M0_2
import R8.b_2
import R8.g_2

object HardUpdateScreen : Screen {

    /**
     * Route and destinationName hold the same string; keep them identical when renaming.
     */
    override val route: String
        get() = "hard_update_screen"

    override val deepLinks: List<*>
        get() = emptyList<Any>()

    override val spec: g_2
        get() = b_2.c

    override val arguments: List<*>
        get() = emptyList<Any>()

    override val destinationName: String
        get() = "hard_update_screen"

    @Composable
    override fun M0_2.Content() {
        HiltScreen()
    }

    /**
     * The screen takes no arguments, so the bundle is ignored.
     */
    override fun restoreFromBundle(bundle: Bundle?) {}
}
