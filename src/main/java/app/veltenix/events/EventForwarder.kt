/*
 * Turns an untyped result callback into a view-model action, with the action chosen by the kind
 * number fixed at construction.
 */
package app.veltenix.events

import android.net.Uri
import app.consent.BiometricConsentResult
import purchase.PaywallResult
import state.BiometricConsentReceived
import state.ChangePhotoResult
import veltenix.ui.state.PaywallResultReceived
import veltenix.ui.state.PhotoSelected

internal class EventForwarder(
    private val target: ReshootsViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * For kind 0 a null Uri sends nothing; the other branches throw at the cast on a null or
     * mismatched value, and any kind outside 0 to 2 is read as a Boolean photo-change result.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as Uri?)?.let { target.onAction(PhotoSelected(it)) }
            1 -> target.onAction(PaywallResultReceived(value as PaywallResult))
            2 -> target.onAction(BiometricConsentReceived(isAccepted = (value as BiometricConsentResult).isAccepted))
            else -> target.onAction(ChangePhotoResult(value as Boolean))
        }
    }
}
