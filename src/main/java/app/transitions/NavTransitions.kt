/*
 * Holds enter and exit transitions, with the pop transitions defaulting to the same enter and exit
 * objects unless given.
 */
package app.transitions

import app.nav.ActionFactory

class NavTransitions(
    val enterTransition: ConsumeContinuation = DefaultEnter(0),
    val exitTransition: ItemsContinuation = DefaultExit(0),
    val popEnterTransition: ConsumeContinuation = enterTransition,
    val popExitTransition: ItemsContinuation = exitTransition,
) {
    companion object {
        val DefaultProvider by lazy(ActionFactory(16))
    }
}
