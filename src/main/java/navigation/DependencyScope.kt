package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.reflect.KClass
import route.Route
import scope.ScreenScope

class DependencyScope(val destinationScope: ScreenScope<*>) : ScreenScope<Any?> {

    /**
     * Insertion order matters because the fallback lookup in resolveDependency picks the earliest
     * registered dependency assignable to the requested type.
     */
    val dependencies = linkedMapOf<Class<*>, Any>()

    // The scope accessors are forwarded to the wrapped destination scope.
    override val navBackStackEntry: NavBackStackEntry get() = destinationScope.navBackStackEntry

    override val navController: NavController get() = destinationScope.navController

    /**
     * Registers [dependency] under the class of [asType].
     */
    fun registerDependency(asType: KClass<*>, dependency: Any) {
        dependencies[asType.java] = dependency
    }

    /**
     * Attempts to resolve a previously registered dependency of the given [type], or throws an exception if one
     * cannot be found. Without an exact match, the first registered dependency assignable to [type] is used
     * and registered under [type].
     *
     * @param type the class of the dependency to resolve
     */
    fun resolveDependency(type: KClass<*>): Any {
        // A fallback match is cached under the requested type, so later requests for it hit the
        // exact lookup.
        return dependencies[type.java]
            ?: dependencies.values
                .find { type.java.isAssignableFrom(it::class.java) }
                ?.also { registerDependency(type, it) }
            ?: throw RuntimeException("${type.java.simpleName} was requested, but it is not present")
    }

    /**
     * Typed form of resolveDependency.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D : Any> require(type: KClass<D>): D = resolveDependency(type) as D

    override val destination: Route get() = destinationScope.destination

    @Composable
    override fun buildDependencies(): DependencyScope = this
}
