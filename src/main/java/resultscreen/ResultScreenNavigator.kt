package resultscreen

/** A screen's navigator, as the screen binder that carries out its events (ResultDialogRouter) is typed. */
interface ResultScreenNavigator
