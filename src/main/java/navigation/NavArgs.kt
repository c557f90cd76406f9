package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.navigation.graph.allDestinations
import app.navigation4.NavControllerRegistry
import app.navigation6.Screen

/**
 * The navigation arguments of the screen this SavedStateHandle belongs to, read by the registered
 * screen whose argsFrom returns a T.
 */
inline fun <reified T : Any> SavedStateHandle.navArgs(): T = navArgs(T::class.java)

fun <T : Any> SavedStateHandle.navArgs(argsType: Class<T>): T {
    val screen = NavControllerRegistry.controllers.values
        .flatMap { allDestinations(it) }
        .filterIsInstance<Screen<*>>()
        .firstOrNull { destination ->
            destination.javaClass.methods.any { it.name == "argsFrom" && it.returnType == argsType }
        }
        ?: throw IllegalStateException("No registered screen takes arguments of type ${argsType.name}")
    val bundle = Bundle()
    for (key in keys()) {
        bundle.putAll(bundleOf(key to get<Any?>(key)))
    }
    return argsType.cast(screen.argsFrom(bundle))!!
}
