/*
 * Navigation action carrying uploaded photo info, a list of faces and an onboarding flag.
 */
package navigation3

import app.core.models.Face
import app.core.models.UploadedPhotoInfo

data class OpenChooseFacesScreen(val uploadedBadPhotoInfo: UploadedPhotoInfo, val faces: ArrayList<Face>, val isOnboardingFlow: Boolean) : NavigationAction
