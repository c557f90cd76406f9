package app.debug

import navigation.DirectionNavigator
import route.Direction

/**
 * The navigation of the debug menu's main screen, resolved from the screen's dependencies: it
 * opens each direction with the nav host's navigator, ignoring one the graph does not know.
 */
class DebugMenuViewModel(private val navigator: DirectionNavigator) : NavigationActionConsumer {
    override fun navigate(action: Direction) {
        navigator.navigateSafe(action)
    }
}
