/*
 * Makes sure a photo has an uploaded URL and uploads its local image only when it has none.
 */
package app.nav

import profile.state.UserPhoto
import app.upload.UploadSession

class UriResolver (
    private val input: UserPhoto,
    private val repository: CreateProfileViewModel
) {
    suspend fun run(): UserPhoto {
        if (input.uploadedUrl != null) {
            return input
        }
        val result = repository.uploadImageRepository.upload(input.localUri, UploadSession())
        // A failed upload leaves the URL null, so the same photo is uploaded again on the next
        // call.
        val newSessionId = result.getOrNull()?.url
        return input.copy(uploadedUrl = newSessionId)
    }

}
