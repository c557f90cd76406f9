package download

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import app.logging.Logger2
import app.files.FileDownloader

/**
 * Represents a file download action
 */
class FileDownloadAction(
    private val uri: Uri,
    private val extension: String,
    private val downloader: FileDownloader,
) {
    /**
     * Executes the download action and returns the result through Result<File>
     *
     * @param scope scope where the execution should happen
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<File> =
        try {
            val fileType = uri.path?.fileExtension()
            // last() throws when the path has no segments; the catch below turns that into a
            // failure.
            val lastFragment = uri.pathSegments.last()

            // Known media types keep their name. Anything else gets the supplied extension
            // appended.
            val fileName =
                if (fileType in listOf("jpg", "jpeg", "png", "mp4")) {
                    lastFragment // name already carries a known extension
                } else {
                    "$lastFragment.$extension" // append the given extension
                }

            val file = File(downloader.downloadDirectory, fileName)
            // Both paths are canonical, so ".." segments cannot place the file outside the
            // download directory. A name resolving to the directory itself is also rejected.
            val baseDir = File(downloader.downloadDirectory.toString()).canonicalFile.toPath()
            val target = file.canonicalFile.toPath()
            if (target == baseDir || !target.startsWith(baseDir)) {
                throw IllegalArgumentException("Invalid file name: $fileName")
            }

            // An existing file is returned without checking its content.
            if (file.exists()) {
                Logger2.d("file exists, no need to download")
                Result.success(file)
            } else {
                Logger2.d("downloading file")
                // up to 2 attempts, 2000 ms apart
                Result.success(retry(2, 2000L) {
                    downloader.client.newCall(uri).downloadToFile(file)
                })
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every other thrown error, including a rejected name, becomes a failed Result.
            Result.failure(e)
        }
}
