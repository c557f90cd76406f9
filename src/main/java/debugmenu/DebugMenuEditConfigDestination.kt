package debugmenu

import scope.ScreenScope
import route.ScreenStyle
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.helpers2.navHostContent
import androidx.navigation.NavType
import route.ScreenStyles
import androidx.navigation.navArgument
import app.ui.DebugMenuEditConfigViewModel
import args.UuidNavArgs
import route.Direction

object DebugMenuEditConfigDestination : DebugMenuDestination<UuidNavArgs> {
    /**
     * The {uuid} segment must match the argument name that argsFrom reads and arguments declares.
     */
    @JvmField
    val ROUTE_PATTERN = "debug_menu_edit_config_screen/{uuid}"

    // The placeholder itself, null and empty values are written with marker prefixes
    operator fun invoke(uuid: String): Direction =
        Direction(
            "debug_menu_edit_config_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + Uri.encode(uuid)
                uuid == null -> "%02null%03"
                uuid.isEmpty() -> "%02%03"
                else -> Uri.encode(uuid)
            },
        )

    /**
     * Rebuilds the route from parsed arguments, so the uuid returned by argsFrom can be turned
     * back into the same route.
     */
    override operator fun invoke(navArgs: UuidNavArgs): Direction =
        invoke(navArgs.uuid)

    override val route: String get() = ROUTE_PATTERN

    override val deepLinks: List<Nothing> get() = emptyList()

    override val style: ScreenStyle get() = ScreenStyles.Default

    /**
     * A missing bundle or a missing uuid key throws, because the screen has nothing to edit
     * without it.
     */
    override fun argsFrom(bundle: Bundle?): UuidNavArgs {
        val uuid = if (bundle != null) NavType.StringType.get(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return UuidNavArgs(uuid)
    }

    override val arguments get() = listOf(
        navArgument("uuid") { type = NavType.StringType },
    )

    @Composable
    override fun ScreenScope<UuidNavArgs>.Content() {
        navHostContent(buildDependencies().require(DebugMenuEditConfigViewModel::class))
    }

    override val name: String get() = "debug_menu_edit_config_screen"
}
