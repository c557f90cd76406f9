/*
 * Gives ui.ValueChange a name under app.ui.toolbar, as ToolbarState does.
 */
package app.ui.toolbar

typealias ValueChange = ui.ValueChange
