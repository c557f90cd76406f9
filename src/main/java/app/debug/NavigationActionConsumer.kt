package app.debug

import route.Direction

/** Carries out the debug menu's navigation: opens the direction an Effect.Navigate names. */
fun interface NavigationActionConsumer {
    fun navigate(action: Direction)
}
