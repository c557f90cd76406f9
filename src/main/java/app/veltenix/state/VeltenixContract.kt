package app.veltenix.state

import mvi.UiAction

/** A one-off effect the veltenix screens' view models send to their screen. */
interface SideEffect

/** A dialog's answer handed back to the view model. */
interface DialogEvent : UiAction

/** What runs once write permission is granted: FIRST the waiting save, SECOND the app settings. */
enum class PendingAction { FIRST, SECOND }

/** The save button: ready, saving (spinner), or off while the result is not a photo. */
enum class SaveButtonState { READY_TO_SAVE, IN_PROGRESS, DISABLED }

/** The share (try again) button: ready, or busy while the photo is downloaded. */
enum class ShareButtonState { READY, IN_PROGRESS }
