package app.time

import com.google.protobuf.Timestamp

/** Milliseconds since the epoch; an unset timestamp gives 0. */
fun Timestamp.toEpochTime(): Long = seconds * 1000L + nanos / 1_000_000
