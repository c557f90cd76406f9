package app.ui.model

/** The title of a screen's top bar. */
data class ItemTitle(val title: String)
