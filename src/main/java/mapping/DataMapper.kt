/*
 * Converts one input value into the form chosen by the constructor's type code. Code 0 wraps a
 * byte array, 1 turns a local-path Uri into a File, 2 turns an HttpUrl into a string, 3 and 4
 * produce numeric android.resource URIs, and any other code parses a String. A null result means
 * this mapping does not handle the input. Data of the wrong class fails the cast with
 * ClassCastException.
 */
package mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl
import coil.request.Options

/**
 * Maps input data to another representation; [type] selects the mapping.
 */
internal class DataMapper(private val type: Int) {

    fun map(data: Any, options: Options): Any? {
        return when (type) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                when {
                    // Cases are checked from top to bottom, so asset file URIs are rejected before
                    // the general file case below.
                    uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset" -> null
                    // A null scheme passes this check and, if its path is absolute and has a
                    // segment, reaches the else branch, which builds the File from the whole
                    // string.
                    uri.scheme != null && uri.scheme != ContentResolver.SCHEME_FILE -> null
                    // Prevent malformed file uris
                    !(uri.path ?: "").startsWith('/') -> null
                    uri.pathSegments.firstOrNull() == null -> null
                    uri.scheme == ContentResolver.SCHEME_FILE -> uri.path?.let(::File)
                    else -> File(uri.toString())
                }
            }
            2 -> (data as HttpUrl).toString()
            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                try {
                    // A null entry name and a missing id both make the mapping return null instead
                    // of building a URI.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val resourceType = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], resourceType, packageName)
                        if (identifier == 0) {
                            throw IllegalStateException(
                                "Invalid android.resource URI: $uri"
                            )
                        }
                        return Uri.parse("android.resource://" + packageName + "/" + identifier)
                    }
                }
                null
            }
            else -> Uri.parse(data as String)
        }
    }
}
