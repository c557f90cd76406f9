package app.nav2

import app.transitions.NavGraphAnimations

/**
 * Root graph enter animations. When the initial entry matches one of the configured destinations,
 * no enter animation is used.
 */
internal class DefaultNavAnimations(
    private val animations: NavGraphAnimations,
    private val kind: Int
) : I8.a_2 {
    override fun q.k_2<p3.l_2>.a(): q.G_2 {
        // Kind 0 yields the enter transition and any other kind the pop-enter transition. Both
        // return q.G_2.b when the initial state matches a configured destination.
        when (kind) {
            0 -> {
                val initialState = this.a()
                return if (animations.destinations.any { com.google.common.util.concurrent.q_2.P(initialState, it) }) {
                    q.G_2.b
                } else {
                    animations.enterTransition
                }
            }
            else -> {
                val initialState = this.a()
                return if (animations.destinations.any { com.google.common.util.concurrent.q_2.P(initialState, it) }) {
                    q.G_2.b
                } else {
                    animations.popEnterTransition
                }
            }
        }
    }
}
