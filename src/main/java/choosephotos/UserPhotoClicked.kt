/*
 * Action carrying the user photo that was clicked, as opposed to its delete icon.
 */
package choosephotos

import photos.PhotoItem

data class UserPhotoClicked(val userPhoto: PhotoItem) : ChoosePhotosAction
