package app.ui4

/** What DocumentScreenBase.ConnectionErrorContent sends to its listener. */
sealed interface ConnectionErrorAction {
    object Retry : ConnectionErrorAction
}
