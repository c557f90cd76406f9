/*
 * Chooses the exit transition for a navigation animation scope. It returns no transition when
 * q_2.P holds for the target entry and any listed destination, and otherwise picks one of the
 * holder's two transitions by kind.
 */
package app.nav2

import E4.AnimationHolder
import app.transitions.AnimationProvider
import com.google.common.util.concurrent.q_2
import p3.NavBackStackEntry
import q.ComposableScope
import q.ExitTransition

internal class NavGraphAnimationResolver(
    private val animations: AnimationHolder,
    private val kind: Int,
) : AnimationProvider {

    override fun resolve(scope: ComposableScope): ExitTransition {
        // This cast throws if targetState is not a NavBackStackEntry.
        val backStackEntry = scope.targetState as NavBackStackEntry
        // No transition when the target is one of the listed destinations
        return if (animations.destinations.any { q_2.P(backStackEntry, it) }) {
            ExitTransition.None
        } else {
            // kind 0 yields enterTransition, and every other value, for example 1, yields
            // exitTransition.
            when (kind) {
                0 -> animations.enterTransition
                else -> animations.exitTransition
            }
        }
    }
}
