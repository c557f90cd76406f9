package scope

/**
 * A ScreenScope whose destination is shown inside the nav host's animated transitions.
 */
interface AnimatedScreenScope : ScreenScope<Any?>
