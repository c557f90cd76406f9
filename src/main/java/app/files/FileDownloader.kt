package app.files

import android.net.Uri
import dispatchers.DispatchersProvider
import download.FileDownloadAction
import http.HttpClient
import java.io.File
import kotlinx.coroutines.withContext

/**
 * Downloads files (result photos to share) into [downloadDirectory], the app's recycled cache
 * directory; a file already there is reused.
 */
class FileDownloader(
    val client: HttpClient,
    private val dispatchersProvider: DispatchersProvider,
    val downloadDirectory: File,
) {
    /** The file at [uri], named by its last path segment, with [extension] if it has no known one. */
    suspend fun download(uri: Uri, extension: String): Result<File> =
        withContext(dispatchersProvider.io) {
            FileDownloadAction(uri, extension, this@FileDownloader).invoke(this)
        }

    /** The image at [url] as a jpg file; a failed download throws. */
    suspend fun download(url: String): File = download(Uri.parse(url), "jpg").getOrThrow()
}
