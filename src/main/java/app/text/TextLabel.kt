package app.text

import android.content.Context
import text.ProgressText

/** A plain string shown as it is. */
data class TextLabel(val text: String) : ProgressText() {
    override fun resolve(context: Context): String = text
}
