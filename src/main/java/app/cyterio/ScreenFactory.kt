package app.cyterio

/** Effect: open the given screen in place of the current one. */
data class ScreenFactory(val screen: Any)
