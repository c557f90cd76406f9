package download

import kotlinx.coroutines.delay

/** Runs [block] up to [times] times, [delayMillis] apart, until it returns; the last failure is thrown. */
suspend fun <T> retry(times: Int, delayMillis: Long, block: suspend () -> T): T {
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            delay(delayMillis)
        }
    }
    return block()
}

/** The extension of the file a path names ("jpg" for "/a/b.jpg"), or "" when it has none. */
fun String.fileExtension(): String = substringAfterLast('/').substringAfterLast('.', "")
