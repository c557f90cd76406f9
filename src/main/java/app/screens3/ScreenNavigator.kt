package app.screens3

/** A screen's navigator, as the screen binder that carries out its events (NavControllerDialogRouter) is typed. */
interface ScreenNavigator
