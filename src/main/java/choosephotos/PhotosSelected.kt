/*
 * Action carrying the URIs of the picked photos, in list order.
 */
package choosephotos

import android.net.Uri

data class PhotosSelected(val photoUris: List<Uri>) : ChoosePhotosAction
