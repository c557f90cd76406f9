/*
 * Pairs a photo's local Uri with its uploaded URL, which may be null.
 */
package profile.state

import android.net.Uri

data class UserPhoto(
    val localUri: Uri,
    val uploadedUrl: String?,
)
