package app.debug

import com.android.billingclient.api.Purchase

/** What the user does on the debug menu's main screen, handed to its view model's input. */
sealed interface Source {
    /** The "Debug Menu" title bar. */
    data object OpenDebugScreen : Source

    /** "Crash application!": the app crashes on purpose. */
    data object CrashApp : Source

    /** "App data" / Clear: removes the app's data. */
    data object ClearAppData : Source

    /** "Edit config": opens the remote config list. */
    data object OpenRemoteConfig : Source

    /** Consumes the lifetime purchase, so it can be bought again. */
    data class ConsumeLifetimeSubscription(val purchase: Purchase) : Source

    /** Opens the Play Store's page of the renewable subscription productId. */
    data class OpenRenewableSubscription(val productId: String) : Source
}

/** Takes the main screen's user actions (the view model's input). */
typealias SourceConsumer = (Source) -> Unit
