package gallery

import android.content.Context
import android.net.Uri
import app.core.models.MediaKind
import app.upload.UploadClient
import app.upload.UploadSession
import app.upload.model.UploadResult
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads a picked photo: copies the Uri's content to a file in cacheDirectory, under a folder of
 * the session, then sends that file with [UploadClient]. A failure comes back as a failed Result;
 * cancellation is thrown on.
 */
class UploadImageRepository(
    private val context: Context,
    private val cacheDirectory: File,
    private val uploadClient: UploadClient,
) {
    suspend fun upload(uri: Uri, uploadSession: UploadSession): Result<UploadResult> = try {
        val file = withContext(Dispatchers.IO) { copyToCache(uri, uploadSession) }
        Result.success(uploadClient.uploadFile(file, MediaKind.Image))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** The same as [upload], under the name the choose photos screen uses. */
    suspend fun uploadImage(uri: Uri, uploadSession: UploadSession): Result<UploadResult> =
        upload(uri, uploadSession)

    private fun copyToCache(uri: Uri, uploadSession: UploadSession): File {
        val dir = File(cacheDirectory, "uploads/${uploadSession.id}").apply { mkdirs() }
        val file = File.createTempFile("photo", ".jpg", dir)
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Cannot open $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
