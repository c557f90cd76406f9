package http

import android.net.Uri
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** Plain HTTP GETs over the app's OkHttp client, for downloads of files by their URL. */
class HttpClient(val okHttpClient: OkHttpClient) {
    /** A GET of [uri]; each call is new, so a failed one can be tried again with another. */
    fun newCall(uri: Uri): HttpCall =
        HttpCall(okHttpClient.newCall(Request.Builder().url(uri.toString()).get().build()))
}

/** One GET request, run on the calling thread. */
class HttpCall(private val call: Call) {
    /**
     * Runs the request and writes the body to [file] (through a temporary file beside it, so a
     * broken download leaves no partial file). A non-2xx answer throws [IOException].
     */
    fun downloadToFile(file: File): File {
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${call.request().url}")
            val body = response.body ?: throw IOException("empty body for ${call.request().url}")
            file.parentFile?.mkdirs()
            val partial = File(file.parentFile, file.name + ".part")
            try {
                body.byteStream().use { input -> partial.outputStream().use { input.copyTo(it) } }
            } catch (e: Throwable) {
                partial.delete()
                throw e
            }
            if (!partial.renameTo(file)) {
                partial.delete()
                throw IOException("could not move the download to $file")
            }
        }
        return file
    }
}
