/*
 * Turns an untyped callback value into the matching view-model action. The integer given at
 * construction picks the action, and the value is cast to the type that action expects before
 * onAction is called.
 */
package app.choosephotos

import android.net.Uri
import app.consent.BiometricConsentResult
import app.dialog.DialogResult
import choosephotos.DialogResultReturned
import choosephotos.PermissionResultAction
import choosephotos.PhotosSelected

class EventForwarder(
    private val viewModel: ChoosePhotosViewModel,
    private val forwarderId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Id 0 expects a List<Uri>. Id 1 expects a BiometricConsentResult and passes on only its
        // isAccepted flag. Every other id casts to DialogResult.
        when (forwarderId) {
            0 -> viewModel.onAction(PhotosSelected(photoUris = value as List<Uri>))
            1 -> viewModel.onAction(PermissionResultAction(result = (value as BiometricConsentResult).isAccepted))
            else -> viewModel.onAction(DialogResultReturned(dialogResult = value as DialogResult))
        }
    }
}
