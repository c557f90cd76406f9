package app.nav2

/**
 * The main activity's update view model (appupdate.AppUpdateViewModel) as the update dialog's and
 * notification's buttons (EventDispatchFunction) and the update install (AppUpdateRunner) reach it.
 */
interface ActionSink {
    /** A button of the update dialog or notification: one of app.update.ui's update actions. */
    fun onAction(action: Any)

    /** Sends the effect [builder] makes to the activity (UiEventHandler). */
    fun sendEffect(builder: () -> Any)
}
