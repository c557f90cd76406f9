/*
 * Adapts untyped results into ChooseBadPhotoViewModel actions, so one class can serve as a
 * picked-photo, consent-result or toggle callback depending on the kind chosen at construction.
 */
package ui.choosebadphoto

import android.net.Uri
import app.consent.BiometricConsentResult
import contract.ConsentAccepted
import contract.ConsentToggled
import contract.PhotoPicked

/**
 * Forwards a result to [viewModel] as an action; [kind] selects which result is expected.
 */
internal class ChooseBadPhotoCallback(
    private val viewModel: ChooseBadPhotoViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null Uri produces no action. A value of another type throws on the cast, as in
                // the other branches.
                val uri = value as Uri?
                if (uri != null) {
                    viewModel.onAction(PhotoPicked(uri))
                }
            }
            1 -> {
                val result = value as BiometricConsentResult
                viewModel.onAction(ConsentAccepted(result.isAccepted))
            }
            else -> viewModel.onAction(ConsentToggled(value as Boolean))
        }
    }
}
