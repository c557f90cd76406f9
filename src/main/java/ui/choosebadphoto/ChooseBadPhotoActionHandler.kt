/*
 * Turns each BadPhotoEffect into a navigation step. A picked photo opens the DorbeTia screen with
 * its params, cancel goes back, confirm starts the launcher with the default media type, and skip
 * opens the biometric consent destination. Every branch except confirm needs result to also be a
 * BiometricConsentBinder, because it is cast to reach its destinationsNavigator.
 */
package ui.choosebadphoto

import app.logging.Logger2
import app.navigation.biometric.BiometricConsentDestination
import app.navigation.bindings.BiometricConsentBinder
import app.navigation.bindings.DefaultNavOptions
import app.navigation6.DorbeTiaScreen
import app.params.ParamKey
import app.params.ParamStore
import app.ui.helpers2.ComposeHelpers
import app.util.AppHelpers
import route.Direction
import contract.BadPhotoEffect
import contract.CancelEvent
import contract.ConfirmEvent
import contract.SkipEvent
import contract.Uri2
import launcher.ActivityLauncher
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams
import java.util.UUID

internal class ChooseBadPhotoActionHandler(
    private val backNavigator: ActivityLauncher,
    private val result: ChooseBadPhotoNavigator,
) {

    fun handle(action: BadPhotoEffect) {
        when (action) {
            is Uri2 -> {
                // Throws ClassCastException if result does not implement BiometricConsentBinder.
                val binder = result as BiometricConsentBinder
                val params = DorbeTiaInputParams(action.isVelteNix, action.uri)
                // The destination is built reflectively for a fresh key under which the params are stored.
                val destination = DorbeTiaScreen::class.java.getField("INSTANCE").get(DorbeTiaScreen::class.java)
                val invokeMethod = DorbeTiaScreen::class.java.getDeclaredMethod("invoke", String::class.java)
                // A random UUID per navigation keeps the params of separate openings from sharing
                // one ParamStore entry.
                val uniqueKey = UUID.randomUUID().toString()
                val paramKey = ParamKey(uniqueKey)
                val direction = invokeMethod.invoke(destination, paramKey.value) as Direction
                // The params go into the store under the same key passed to the destination, and
                // this happens before navigate runs.
                ParamStore.put(paramKey, params)
                Logger2.log("navigateSafe, uniqueKey = $uniqueKey, directionRoute = ${direction.route}")
                binder.destinationsNavigator.navigate(direction, DefaultNavOptions)
            }

            CancelEvent -> (result as BiometricConsentBinder).destinationsNavigator.navigateUp()

            ConfirmEvent -> backNavigator.launch(ComposeHelpers.defaultMediaType())

            SkipEvent -> (result as BiometricConsentBinder).destinationsNavigator.navigateSafe(BiometricConsentDestination)
        }
    }
}
