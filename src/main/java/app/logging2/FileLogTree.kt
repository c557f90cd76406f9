/*
 * Appends each log line, stamped with the time and the tag, to a text file per day in
 * logDirectory, and skips VeltenixNoInternetException. The appends and the cleanup run in call
 * order on one single-threaded scope, and each write is followed by trimming the directory to its
 * two newest files.
 */
package app.logging2

import android.util.Log
import app.filter.BaseRangeFilter
import app.feature.util.FilterPredicate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import veltenix.app.core.network.exception.VeltenixNoInternetException
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class FileLogTree(
    private val logDirectory: File,
    predicate: FilterPredicate
) : BaseRangeFilter(Log.VERBOSE, predicate) {

    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    private val timeFormat = SimpleDateFormat("MMM dd yyyy 'at' hh:mm:ss:SSS aaa", Locale.US)

    // Log files are written one at a time on a dedicated thread
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        if (throwable is VeltenixNoInternetException) return

        // SimpleDateFormat is not thread-safe, so each formatter is locked while it formats. Both
        // run before launch, so a stamp shows the time of the call, not of the write.
        val date = synchronized(dateFormat) { dateFormat.format(Date()) }
        val time = synchronized(timeFormat) { timeFormat.format(Date()) }
        // Files are named by the dd-MM-yyyy pattern, which doesn't sort by age. That is why the
        // cleanup orders files by lastModified.
        val fileName = "$date.txt"

        scope.launch {
            val file = File(logDirectory, fileName)

            file.appendText(
                text = "$time: $tag: $message\n",
                charset = Charsets.UTF_8
            )
            deleteOldLogs(logDirectory)
        }
    }

    override fun createStackElementTag(element: StackTraceElement): String {
        val tag = super.createStackElementTag(element)
        return "$tag - ${element.lineNumber}"
    }

    /**
     * With five files, the three least recently modified are deleted. With two or fewer files, or
     * a null listing, nothing is deleted.
     */
    private fun deleteOldLogs(logDirectory: File) {
        val logFiles = logDirectory.listFiles() ?: return
        val filesToKeep = 2
        if (logFiles.size <= filesToKeep) return
        logFiles
            .sortedBy { it.lastModified() }
            .take(logFiles.size - filesToKeep)
            .forEach { it.delete() }
    }
}
