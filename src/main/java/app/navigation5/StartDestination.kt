/*
 * Declares the start destination for the paywall flow. It takes no arguments and has no deep
 * links, and its content is delegated entirely to `InputParamsParser.Content()`.
 */
package app.navigation5

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.navargs.NamedNavArgument
import app.navargs.NavDeepLink
import app.navigation3.DestinationStyle
import app.navigation3.ItemsContinuation
import app.navigation3.NoArgsDestination
import app.navscope.ScreenScope
import app.veltenix.screen.InputParamsParser

public object StartDestination : Destination<Unit>,
        NoArgsDestination {
    public override val route: String = "paywall_start_destination"

    public override val routeId: String = "paywall_start_destination"

    /**
     * The style is fetched from `ItemsContinuation` on each read rather than stored, so it follows
     * any change there.
     */
    public override val style: DestinationStyle get() = ItemsContinuation.style

    /**
     * The route has no arguments, so any bundle, including null, parses to `Unit`.
     */
    public override fun parseArgs(bundle: Bundle?): Unit = Unit

    public override val arguments: List<NamedNavArgument> = listOf()

    public override val deepLinks: List<NavDeepLink> = listOf()

    @Composable
    public override fun ScreenScope.Content() {
        InputParamsParser.Content()
    }
}
