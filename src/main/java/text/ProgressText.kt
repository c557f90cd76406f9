package text

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/**
 * Text shown on screen, kept as a description until it is drawn: a string resource or a plain
 * string. resolve turns it into the string for the current context.
 */
abstract class ProgressText {
    abstract fun resolve(context: Context): String

    @Composable
    fun resolve(): String = resolve(LocalContext.current)

    /** The same as resolve(), for callers that drive the composer by hand. */
    @OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)
    fun resolve(composer: Composer): String = resolve(composer.consume(LocalContext))
}

/** A string resource by id, formatted with args when there are any. */
class TextResource(val id: Int, vararg val args: Any?) : ProgressText() {
    override fun resolve(context: Context): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

    override fun equals(other: Any?): Boolean =
        other is TextResource && other.id == id && other.args.contentEquals(args)

    override fun hashCode(): Int = 31 * id + args.contentHashCode()

    override fun toString(): String = "TextResource(id=$id, args=${args.contentToString()})"
}
