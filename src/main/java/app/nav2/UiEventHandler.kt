/*
 * Carries out each InstallRequest on the Android side. It can finish the activity, call
 * StoreOpener.R with the context, invoke the dismiss callback, or navigate to one of four screen
 * directions. It can also start an update through one of two launchers or show a Play Services
 * error toast. Immediate updates are given firstAction and flexible ones secondAction.
 */
package app.nav2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.screens2.GeoBlockedScreen
import app.screens2.HardUpdateScreen
import app.screens2.LegalUpdatesScreen
import app.navigation.broken.BrokenAppScreen
import app.update.ui.BrokenApp
import app.update.ui.DismissInstall
import app.update.ui.FinishActivity
import app.update.ui.FinishAndRemoveTask
import app.update.ui.GeoBlocked
import app.update.ui.HardUpdate
import app.update.ui.InstallFlexibleUpdate
import app.update.ui.InstallImmediateUpdate
import app.update.ui.InstallRequest
import app.update.ui.LegalUpdates
import app.update.ui.OpenStore
import app.update.ui.ShowPlayServicesError
import app.util.AppHelpers
import d.UpdateLauncher
import navigation.DirectionNavigator
import veltenix.app.R

internal class UiEventHandler(
    private val activity: Activity?,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val navigator: DirectionNavigator,
    private val firstAction: UpdateLauncher,
    private val secondAction: UpdateLauncher,
) {

    fun handle(event: InstallRequest) {
        when (event) {
            // activity is nullable, so with a null activity FinishActivity and FinishAndRemoveTask
            // do nothing.
            FinishActivity -> activity?.finish()
            OpenStore -> StoreOpener.R(context)
            FinishAndRemoveTask -> activity?.finishAndRemoveTask()
            DismissInstall -> onDismiss()
            LegalUpdates -> AppHelpers.navigateToDirection(navigator, LegalUpdatesScreen)
            GeoBlocked -> AppHelpers.navigateToDirection(navigator, GeoBlockedScreen)
            BrokenApp -> AppHelpers.navigateToDirection(navigator, BrokenAppScreen)
            HardUpdate -> AppHelpers.navigateToDirection(navigator, HardUpdateScreen)
            is InstallImmediateUpdate -> event.startUpdate(firstAction)
            is InstallFlexibleUpdate -> event.startUpdate(secondAction)

            ShowPlayServicesError -> {
                // A short toast built from a string resource id on the given context, which needs
                // a thread with a Looper, normally the main thread.
                Toast.makeText(
                    context,
                    R.string.google_play_services_error,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
