package navigation

import F0.M0_2
import Q8.c_2
import R8.a_2
import kotlin.reflect.KClass
import p3.l_2
import p3.s_2

class DependencyScope(val destinationScope: M0_2) : c_2 {

    /**
     * Insertion order matters because the fallback lookup in resolveDependency picks the earliest
     * registered dependency assignable to the requested type.
     */
    val dependencies = linkedMapOf<Class<*>, Any>()

    // The scope accessors are forwarded to the wrapped destination scope.
    override fun J(): l_2 = destinationScope.J()

    override fun N(): s_2 = destinationScope.N()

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

    override fun o0(): a_2 = destinationScope.o0()
}
