/*
 * saveImage runs on the IO dispatcher. It picks a file name, opens the source as a stream and
 * hands it to one of two writers chosen by kind. runCatching turns any exception along the way
 * into false. Both writers store under a folder named after the app's label (appName) and take the
 * image type from the name's extension (mimeType).
 */
package app.media

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import dispatchers.DispatchersProvider
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.withContext
import veltenix.app.App

/**
 * Saves images to the gallery. Kind 0 (API 29 and newer) inserts them through MediaStore under
 * Pictures/<app name>; kind 1 (older) writes the file to the public Pictures folder and has the
 * media scanner add it.
 */
class MediaContentSaver(
    private val context: App,
    private val dispatchersProvider: DispatchersProvider,
    private val kind: Int,
) {
    /** Saves the image at [uri] (http(s), content or file); false when it could not be read or stored. */
    suspend fun saveImage(uri: Uri): Boolean = withContext(dispatchersProvider.io) {
        runCatching {
            // The last path segment is used when it has an extension, so ".../abc/photo.png" gives
            // "photo.png". A segment without a dot, or no segment at all, falls back to a jpg name
            // stamped with the current time.
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { '.' in it }
                ?: "veltenix_${System.currentTimeMillis()}.jpg"
            // use closes the input stream whichever writer runs, even when that writer throws.
            open(uri).use { input -> if (kind == 0) saveToMediaStore(input, name) else saveToPictures(input, name) }
        }.isSuccess
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == "http" || uri.scheme == "https") {
            URL(uri.toString()).openStream()
        } else {
            requireNotNull(context.contentResolver.openInputStream(uri)) { "cannot open $uri" }
        }

    private fun saveToMediaStore(input: InputStream, name: String) {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType(name))
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${appName()}")
            // IS_PENDING 1 keeps the new row hidden from other apps while its bytes are still
            // being written.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val item = requireNotNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)) { "insert failed" }
        try {
            requireNotNull(resolver.openOutputStream(item)) { "cannot write $item" }.use { input.copyTo(it) }
            // Only after the full copy is the item published, by setting IS_PENDING back to 0.
            resolver.update(item, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        } catch (e: Throwable) {
            // On any failure the half-written row is removed, so no broken entry stays in the
            // gallery. The error is then rethrown for runCatching to report false.
            resolver.delete(item, null, null)
            throw e
        }
    }

    @Suppress("DEPRECATION")
    private fun saveToPictures(input: InputStream, name: String) {
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName())
        directory.mkdirs()
        val file = File(directory, name)
        file.outputStream().use { input.copyTo(it) }
        // The scan starts without a callback, so saveImage can return true before the gallery has
        // indexed the file.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(mimeType(name)), null)
    }

    private fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * The extension is lowercased first, so "a.PNG" gives image/png. Any other extension, such as
     * "a.gif", gives image/jpeg.
     */
    private fun mimeType(name: String): String = when (name.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        else -> "image/jpeg"
    }
}
