package app.update.ui

/*
 * The buttons of the main activity's update dialog and notification, as EventDispatchFunction sends
 * them (by index) to the update view model.
 */

/** Index 0: the Play services dialog's button. */
class ActionInstance private constructor() {
    companion object { @JvmField val instance = ActionInstance() }
}

/** Index 1: the update dialog's cancel button, or the dialog dismissed. */
class ActionDismiss private constructor() {
    companion object { @JvmField val instance = ActionDismiss() }
}

/** Index 2: the update dialog's confirm button: the flexible update starts. */
class ActionConfirm private constructor() {
    companion object { @JvmField val instance = ActionConfirm() }
}

/** Indexes 3 and 4: the downloaded update notification's action: the update is installed. */
class ActionSelect private constructor() {
    companion object { @JvmField val instance = ActionSelect() }
}

/** Any other index: the update notification is closed. */
class ActionClose private constructor() {
    companion object { @JvmField val instance = ActionClose() }
}
