package app.upload.model

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import app.core.models.UploadedPhotoInfo
import java.io.File

/** A file sent to storage, and the URL it can be read back from. */
data class UploadResult(val file: File, val url: String) {

    /** The uploaded photo as the analysis takes it: its URL, its local file and its pixel size. */
    fun toUploadedBadPhotoInfo(): UploadedPhotoInfo {
        // Only the bounds are decoded; a file that is no image gives -1 x -1.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        return UploadedPhotoInfo(url, Uri.fromFile(file), Size(options.outWidth, options.outHeight))
    }
}
