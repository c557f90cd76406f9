/*
 * Maps one selected photo to the URL to store: a URI already in the profile's list is kept as its
 * string, and any other photo is uploaded in a new UploadSession.
 */
package app.choosephotos

import android.net.Uri
import app.upload.UploadSession
import photos.PhotoItem

internal class PhotoUriResolver(
    private val uris: ArrayList<Uri>,
    private val photo: PhotoItem,
    private val viewModel: ChoosePhotosViewModel,
) {
    suspend fun resolve(): String? {
        return when {
            uris.contains(photo.uri) -> {
                photo.uri.toString()
            }

            else -> {
                val result = viewModel.uploadImageRepository.uploadImage(
                    uri = photo.uri,
                    uploadSession = UploadSession()
                )
                // A failed upload yields null, which the caller filters out.
                result.getOrNull()?.url
            }
        }
    }
}
