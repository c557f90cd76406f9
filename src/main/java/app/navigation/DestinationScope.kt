package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import navigation.DependencyScope
import scope.ScreenScope

/**
 * The container a destination's dependencies are registered in.
 */
typealias DestinationDependenciesContainerBuilder<T> = DependencyScope

/**
 * A ScreenScope that builds its dependencies with the nav host's dependencies builder.
 */
interface DestinationScope<T> : ScreenScope<T> {
    val dependenciesContainerBuilder: @Composable DestinationDependenciesContainerBuilder<*>.() -> Unit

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
