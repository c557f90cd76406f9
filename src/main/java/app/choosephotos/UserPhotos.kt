package app.choosephotos

import android.net.Uri
import photos.PhotoItem

/** Newly picked photos, not yet checked for faces. */
fun List<Uri>.toUserPhotos(): List<PhotoItem> = map { PhotoItem(it) }
