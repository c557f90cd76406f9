package app.toolbar

/** The top bar state, under the package these screens import it from. */
typealias ToolbarState = ui.ToolbarState
