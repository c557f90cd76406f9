package app.choosephotos

import android.net.Uri

class EventForwarder(
    private val viewModel: ChoosePhotosViewModel,
    private val forwarderId: Int
) : (Any?) -> Unit {
    /**
     * forwarderId chooses the payload type: 0 is a Uri list, 1 is a consent result, and any other
     * id is a DialogResult. A mismatched type throws.
     */
    override fun invoke(value: Any?) {
        when (forwarderId) {
            0 -> viewModel.dispatch( PhotosSelected(uris = value as List<Uri>))
            1 -> viewModel.dispatch( PermissionResultAction(result = (value as BiometricConsentResult).isAccepted))
            else -> viewModel.dispatch( DialogResultReturned(dialogResult = value as DialogResult))
        }
    }
}
