package veltenix.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation3.DefaultFlag
import navhost.ScreenNavHost
import navigation.DependencyScope
import route.Route
import screenstate.ScreenStateHolder

object ImageUrlMapper {
    /**
     * The root nav host: [navGraph] hosted over [navController], starting at [startRoute], laid
     * out as [engine] says; [dependenciesContainerBuilder] registers each screen's dependencies.
     * [manualComposableCallsBuilder] is accepted and not used: no screen is composed by hand.
     */
    @JvmStatic
    @Composable
    fun ScreenHost(
        navGraph: DefaultFlag,
        modifier: Modifier,
        startRoute: Route,
        engine: ScreenStateHolder,
        navController: NavHostController,
        dependenciesContainerBuilder: @Composable DependencyScope.() -> Unit,
        manualComposableCallsBuilder: Any? = null,
    ) {
        ScreenNavHost(navGraph, navController, modifier, startRoute, dependenciesContainerBuilder, engine.contentAlignment)
    }
}
