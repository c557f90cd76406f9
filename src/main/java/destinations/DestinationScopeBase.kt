package destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation3.NavDestination
import navigation.DependencyScope
import scope.ScreenScope

/**
 * The scope the nav host gives each destination's Content. [kind] tells how the destination is
 * shown (3: a plain screen).
 */
abstract class DestinationScopeBase(val kind: Int) : ScreenScope<Any?> {
    abstract override val destination: NavDestination

    /**
     * Registers the dependencies of the current destination, e.g. its navigators.
     */
    abstract val dependenciesContainerBuilder: @Composable DependencyScope.() -> Unit

    /**
     * A new container per back stack entry, filled by the builder on each composition.
     */
    @Composable
    override fun buildDependencies(): DependencyScope {
        val dependencies = remember(navBackStackEntry) { DependencyScope(this) }
        dependencies.dependenciesContainerBuilder()
        return dependencies
    }
}
