/*
 * Action carrying the user photo whose delete icon was clicked.
 */
package choosephotos

import photos.PhotoItem

data class DeleteUserPhotoIconClicked(val userPhoto: PhotoItem) : ChoosePhotosAction
