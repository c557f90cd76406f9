package app.navigation

import androidx.compose.runtime.Composable
import app.navigation3.NavDestination
import app.nav.host.NavBackStackEntry
import app.nav.host.NavHostController
import app.ui.bottomsheet.BottomSheetScope

/**
 * Forwards every BottomSheetScope member to columnScope, so code inside the destination can use
 * bottom-sheet scope calls directly.
 */
class DestinationScreen(
    override val destination: NavDestination,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavHostController,
    columnScope: BottomSheetScope,
    override val dependenciesContainerBuilder: @Composable DestinationDependenciesContainerBuilder<*>.() -> Unit,
) : BottomSheetScope by columnScope, DestinationScope<Nothing?>
