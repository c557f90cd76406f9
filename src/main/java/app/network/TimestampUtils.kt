package app.network

import com.google.protobuf.Timestamp

/** Converts protobuf timestamps from the backend to epoch milliseconds. */
object TimestampUtils {
    @JvmStatic
    fun toMillis(timestamp: Timestamp): Long = timestamp.toMillis()
}

/** This timestamp in epoch milliseconds; the nanos are cut to whole milliseconds. */
fun Timestamp.toMillis(): Long = seconds * 1000L + nanos / 1_000_000
