package app.actions

import androidx.lifecycle.ViewModel

/**
 * A view model of the graph (AppModule id 13) that takes no dependencies; no screen reads a
 * member of it.
 */
class ActionDispatcher : ViewModel()
