package app.action

/** What a deep link asks the app to do (DeepLinkHandler, by the link's host). */
enum class DeepLinkAction {
    /** "main": open the app's main screen. */
    MAIN,
}
