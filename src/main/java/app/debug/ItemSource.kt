package app.debug

/** The debug menu main screen's view model: one class, debug.DebugViewModel. */
typealias ItemSource = debug.DebugViewModel
