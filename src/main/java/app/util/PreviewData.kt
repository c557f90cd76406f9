package app.util

import android.content.Context
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest

/** Starts loading the photo at [uri] into the image cache, so the next screen shows it at once. */
fun Context.loadPreviewData(uri: Uri) {
    imageLoader.enqueue(ImageRequest.Builder(this).data(uri).build())
}
