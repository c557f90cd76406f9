package app.cyterio

/** A screen's navigator, as the screen binder that carries out its events (ActivityDialogRouter) is typed. */
interface UiEvent
