/*
 * Navigation action carrying uploaded photo info and a list of selected faces.
 */
package navigation3

import app.core.models.Face
import app.core.models.UploadedPhotoInfo

data class OpenPickGoodPhotosScreen(
    val uploadedBadPhotoInfo: UploadedPhotoInfo,
    val selectedFaces: ArrayList<Face>
) : NavigationAction
