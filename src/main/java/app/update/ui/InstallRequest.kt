package app.update.ui

/** A one-off effect of the main activity's view model, handled by the activity (UiEventHandler). */
sealed interface InstallRequest

/** Finishes the activity. */
data object FinishActivity : InstallRequest

/** Opens the app's page in the store. */
data object OpenStore : InstallRequest

/** Finishes the activity and removes its task. */
data object FinishAndRemoveTask : InstallRequest

/** Dismisses the update dialog. */
data object DismissInstall : InstallRequest

/** Opens the legal updates screen. */
data object LegalUpdates : InstallRequest

/** Opens the geo-blocked screen. */
data object GeoBlocked : InstallRequest

/** Opens the broken-app screen. */
data object BrokenApp : InstallRequest

/** Opens the hard update screen. */
data object HardUpdate : InstallRequest

/** Shows that Google Play services are unavailable. */
data object ShowPlayServicesError : InstallRequest
