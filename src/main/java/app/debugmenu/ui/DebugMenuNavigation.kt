/*
 * Hosts the debug menu's three screens in one nav host, starting at the main screen. As each
 * destination is built, the lambda below registers the view model its screen needs under that view
 * model's class. The main screen's view model is constructed directly over the host's navigator,
 * while the config list and edit config screens take theirs from hiltViewModel.
 */
package app.debugmenu.ui

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.debug.DebugMenuViewModel
import app.ui.DebugMenuEditConfigViewModel
import configlist.DebugMenuConfigViewModel
import debugmenu.DebugMenuConfigDestination
import debugmenu.DebugMenuEditConfigDestination
import debugmenu.DebugMenuMainDestination
import screenstate.ScreenStateHolder
import veltenix.input.ImageUrlMapper

/**
 * The debug menu's screens: its nav graph (DebugMenuRegistry) hosted from the main screen, each
 * screen given its view model (the main screen its navigation over the nav host's navigator).
 */
@Composable
fun DebugMenuNavigation(screenState: ScreenStateHolder, navController: NavHostController) {
    ImageUrlMapper.ScreenHost(
        DebugMenuRegistry.instance,
        Modifier.safeDrawingPadding(),
        DebugMenuMainDestination,
        screenState,
        navController,
        {
            // destination, destinationsNavigator and registerDependency resolve against the
            // lambda's receiver; a route other than these three registers nothing, since the when
            // has no else branch.
            when (destination.route) {
                // A new DebugMenuViewModel is made on each run of this lambda; it holds nothing
                // but the navigator it wraps.
                DebugMenuMainDestination.route ->
                    registerDependency(DebugMenuViewModel::class, DebugMenuViewModel(destinationsNavigator))
                DebugMenuConfigDestination.route ->
                    registerDependency(DebugMenuConfigViewModel::class, hiltViewModel<DebugMenuConfigViewModel>())
                DebugMenuEditConfigDestination.route ->
                    registerDependency(DebugMenuEditConfigViewModel::class, hiltViewModel<DebugMenuEditConfigViewModel>())
            }
        },
    )
}
