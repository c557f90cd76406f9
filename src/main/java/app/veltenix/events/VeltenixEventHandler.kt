/*
 * Maps each screen effect to a navigation or media-picker call: open and paywall effects pass
 * their fields to the VeltenixHost, settings and biometric consent navigate to fixed destinations,
 * NavigateBack goes back, and PickMedia calls host.a with the default media type.
 */
package app.veltenix.events

import app.navigation.biometric.BiometricConsentDestination
import d.h_2
import app.ui.helpers2.ComposeHelpers
import settings.SettingsScreen
import state.NavigateBack
import veltenix.ui.state.OpenDorbeTiaScreen
import state.OpenBiometricConsent
import veltenix.ui.state.OpenPaywall
import state.OpenReshoot
import state.OpenSettings
import state.PickMedia
import veltenix.ui.state.ScreenEffect

class VeltenixEventHandler(
    private val navigator: VeltenixHost,
    private val host: h_2,
) {
    suspend fun handle(event: ScreenEffect) {
        when (event) {
            is OpenReshoot -> {
                navigator.openVeltenix(event.veltenix)
            }
            is OpenDorbeTiaScreen -> navigator.openDorbeTia(event.photoUri)
            is OpenPaywall -> navigator.paywall(event.subScreenSource, event.paywallType, event.payload)

            // OpenSettings, OpenBiometricConsent, PickMedia and NavigateBack are matched by
            // equality rather than by type, so they carry no data to pass on.
            OpenSettings -> navigator.navigate(SettingsScreen)
            OpenBiometricConsent -> navigator.navigate(BiometricConsentDestination)

            PickMedia -> host.a(ComposeHelpers.defaultMediaType())

            NavigateBack -> navigator.back()
        }
    }
}
