package app.navigation

import androidx.compose.runtime.Composable
import app.navigation3.NavDestination
import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Forwards every ColumnScope member to columnScope, so code inside the destination can use
 * bottom-sheet scope calls directly.
 */
class DestinationScreen(
    override val destination: NavDestination,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavHostController,
    columnScope: ColumnScope,
    override val dependenciesContainerBuilder: @Composable DestinationDependenciesContainerBuilder<*>.() -> Unit,
) : ColumnScope by columnScope, DestinationScope<Nothing?>
