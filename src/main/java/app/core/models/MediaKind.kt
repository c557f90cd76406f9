package app.core.models

/** The kind of file an upload carries. */
enum class MediaKind { Image, Video }
