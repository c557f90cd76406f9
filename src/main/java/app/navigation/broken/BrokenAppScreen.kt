package app.navigation.broken

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import appbroken.AppIsBrokenScreen
import F0.M0_2
import R8.b_2
import R8.g_2
import R8.n_2

/**
 * A destination with no arguments and no deep links. Both ids return the same string.
 */
object BrokenAppScreen : n_2 {

    override fun a() = "app_is_broken_screen"

    override fun i() = "app_is_broken_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override fun c(): List<NavDeepLink> = listOf()

    /**
     * There are no arguments, so there is nothing to read from the bundle.
     */
    override fun e(bundle: Bundle?) = Unit

    override fun d(): g_2 = b_2.c

    @Composable
    override fun M0_2.h() {
        AppIsBrokenScreen()
    }
}
