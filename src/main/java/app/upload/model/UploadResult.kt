package app.upload.model

import java.io.File

/** A file sent to storage, and the URL it can be read back from. */
data class UploadResult(val file: File, val url: String)
