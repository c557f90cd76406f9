/*
 * Provides one Function1 class whose kind number selects its behaviour. It can issue an IdSnapshot
 * with a fresh id from the shared IdRegistry, turn an IntSize dimension into a horizontal or
 * vertical IntOffset through the wrapped function, or resolve a navigation Transition for the
 * current back stack entry. The wrapped function may be null for kinds 0 and 5 but is dereferenced
 * with !! for kinds 1 to 4.
 */
package navigation2

import animation.ComposableScope
import animation.Transition
import geometry.units.IntOffset
import geometry.units.IntSize
import navigation.NavBackStackEntry
import navigation.NavDestination.Companion.getParentNavGraphs
import navigation.compose.ComposeDestination
import navigation.compose.DialogDestination
import util.HashUtils
import kotlin.jvm.internal.Lambda

class SwitchFunction1(
    val kind: Int,
    val function: Function1<Any?, Any?>?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val invalid = o as IdSet
            // Takes the next id while holding the shared lock
            val id = synchronized(IdRegistry.lock) { IdRegistry.nextId++ }
            IdSnapshot(id, invalid, function)
        }

        1 -> {
            // The function maps the width to an x offset, and toInt truncates any Number result;
            // for example, a function returning 150.7 gives IntOffset(150, 0).
            val width = (o as IntSize).width
            IntOffset((function!!.invoke(width) as Number).toInt(), 0)
        }

        2 -> {
            val height = (o as IntSize).height
            IntOffset(0, (function!!.invoke(height) as Number).toInt())
        }

        // Kinds 3 and 4 compute the same offsets as kinds 1 and 2.
        3 -> {
            val width = (o as IntSize).width
            IntOffset((function!!.invoke(width) as Number).toInt(), 0)
        }

        4 -> {
            val height = (o as IntSize).height
            IntOffset(0, (function!!.invoke(height) as Number).toInt())
        }

        5 -> {
            val scope = o as ComposableScope
            // Requires the current entry's destination to be a ComposeDestination, otherwise the
            // cast fails.
            val composableDestination = (scope.currentEntry() as NavBackStackEntry).destination as ComposeDestination
            // First transition defined along the destination's hierarchy, else the fallback function's
            val parentRoute = composableDestination.getParentNavGraphs()
                .firstNotNullOfOrNull { destination ->
                    when (destination) {
                        is ComposeDestination -> destination.navigationPath?.invoke(scope)
                        is DialogDestination -> destination.navigationPath?.invoke(scope)
                        else -> null
                    }
                }
            parentRoute ?: function?.invoke(scope) as Transition?
        }

        else -> {
            // Any kind outside 0 to 5 reaches this branch, and the throw ends the branch if fail
            // returns.
            HashUtils.fail(o)
            throw NullPointerException()
        }
    }
}
