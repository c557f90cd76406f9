package app.update.ui

/** A result the update flows hand back to the main activity's view model. */
sealed interface AppUpdateEvent
