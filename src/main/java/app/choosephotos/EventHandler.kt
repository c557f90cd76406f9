/*
 * Carries out one-shot effects from the photo-choosing screen: navigation, the system media
 * picker, dialogs and toasts. Each ChoosePhotosEffect is handled once by invoke. The navigation
 * cases first cast the sink to BiometricDialogRouter to reach its navigators, while dialogs go
 * straight to the sink's sendEvent. Gender selection puts its arguments in ParamStore under a
 * fresh random key and passes the destination only that key.
 */
package app.choosephotos

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import app.navigation.biometric.BiometricConsentDestination
import app.navigation.bindings.BiometricDialogRouter
import app.ui.helpers2.ComposeHelpers
import app.params.ParamKey
import app.params.ParamStore
import app.choosephotos.NavigationSink
import com.ramcosta.composedestinations.spec.Direction
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams
import java.util.UUID
import app.onboarding.destinations.GenderDestination

private class EventHandler(
    private val handler: NavigationSink,
    private val navController: ActivityResultLauncher<PickVisualMediaRequest>,
    private val context: Context
) {
    suspend operator fun invoke(event: ChoosePhotosEffect) {
        when (event) {
            OpenBiometricConsent -> {
                // The cast also smart-casts handler for the next line. A sink that is not a
                // BiometricDialogRouter throws ClassCastException before any navigation happens.
                handler as BiometricDialogRouter
                handler.destinationsNavigator.navigateSafe(BiometricConsentDestination)
            }

            OpenPhotoPicker -> {
                // Launching only opens the picker. The chosen URIs come back later through the
                // launcher's registered callback, not from this call.
                navController.launch(ComposeHelpers.defaultMediaType())
            }

            CloseScreen -> {
                handler as BiometricDialogRouter
                handler.activityNavigator.finish()
            }

            is ShowDialog -> {
                handler.sendEvent(
                    dialogId = event.dialogId,
                    title = event.title,
                    message = event.message,
                    buttonText = event.confirmButtonText,
                    negativeButtonText = event.cancelButtonText
                )
            }

            is ShowToast -> {
                // The text is resolved with the same context that shows the toast.
                Toast.makeText(context, event.text.resolve(context), Toast.LENGTH_SHORT).show()
            }

            is OpenGenderSelectionScreen -> {
                val source = event.intention
                handler as BiometricDialogRouter
                val args = GenderInputParams(source)
                // The destination object and its invoke(ParamKey) are looked up by reflection
                val destination = GenderDestination::class.java.getField("INSTANCE").get(GenderDestination::class.java)
                val invokeMethod = GenderDestination::class.java.getDeclaredMethod("invoke", ParamKey::class.java)
                // A new UUID for each navigation keeps the argument sets of separate trips from
                // replacing each other in ParamStore.
                val uniqueKey = UUID.randomUUID().toString()
                val paramKey = ParamKey(uniqueKey)
                val direction = invokeMethod.invoke(destination, paramKey) as Direction
                // The arguments are stored before navigate is called, under the same key that was
                // baked into the direction.
                ParamStore.saveParams(paramKey, args)
                log.verbose("navigateSafe, uniqueKey = $uniqueKey, directionRoute = ${direction.route}")

                // Unlike the other routes, this one calls navigate directly with an empty options
                // block instead of navigateSafe.
                handler.destinationsNavigator.navigate(direction = direction) {}
            }
        }
    }
}
