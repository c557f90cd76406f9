/*
 * Navigation action with photo info, one face and its index; it compares by identity because it is
 * not a data class.
 */
package navigation3

import app.core.models.Face
import app.core.models.UploadedPhotoInfo

class OpenFaceDetailScreen(val uploadedBadPhotoInfo: UploadedPhotoInfo, val selectedFace: Face, val faceIndex: Int) : NavigationAction
