package app.ui.pager

/** A snack bar the onboarding pager shows once (set when the close button is tapped). */
class ScreenSnackBar
