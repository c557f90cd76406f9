/*
 * Runs OkHttp requests from coroutines, turning non-2xx responses into HttpException carrying the
 * status code and body text. fetchBody builds a GET-style request and returns the body as a
 * stream.
 */
package app.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.readBomAsCharset
import veltenix.app.core.network.exception.HttpException
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.text.Charsets

class HttpFetcher(val okHttpClient: OkHttpClient) {

    /**
     * Decodes with the Content-Type charset, or UTF-8 if none is given, and lets a byte-order mark
     * override it. It returns placeholder text rather than throwing.
     */
    private fun readBody(response: Response): String {
        val body = response.body ?: return "(no response body)"
        return try {
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            body.source().use { source -> source.readString(source.readBomAsCharset(charset)) }
        } catch (e: IOException) {
            "(could not read response body: ${e.message})"
        }
    }

    suspend fun fetchBody(url: String, headers: Headers?): Any? {
        val request = Request.Builder().apply {
            url(url)
            headers?.let { headers(it) }
        }.build()
        val response = execute(request)
        // The stream reads from the still-open response, so closing it is what releases the
        // connection.
        return response.body!!.source().inputStream()
    }

    /** Executes the request synchronously; non-2xx responses fail with [HttpException]. */
    suspend fun execute(request: Request): Response = suspendCancellableCoroutine { cont ->
        val call = okHttpClient.newCall(request)
        // True while the call is in flight. It is cleared once a response arrives, so a later
        // cancellation leaves a finished call alone.
        val cancelled = AtomicBoolean(true)
        @Suppress("UNCHECKED_CAST")
        cont.invokeOnCancellation { if (cancelled.get() && !call.isCanceled()) call.cancel() }
        try {
            val response = FirebasePerfOkHttpClient.execute(call)
            cancelled.set(false)
            val code = response.code
            if (code in 200..299) {
                // If the coroutine is no longer active, the response is closed here. If
                // cancellation races the resume, the handler closes it instead.
                if (cont.isActive) cont.resume(response) { response.close() } else response.close()
            } else {
                // Example: a 404 whose body is "not found" fails with HttpException("404 not
                // found").
                val body = readBody(response)
                if (cont.isActive) cont.resumeWithException(HttpException("$code $body"))
            }
        } catch (e: IOException) {
            if (cont.isActive) cont.resumeWithException(e)
        }
    }
}
