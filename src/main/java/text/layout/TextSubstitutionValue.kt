package text.layout

import androidx.compose.ui.text.AnnotatedString

/**
 * Keeps the original text beside the substitution so either one can be laid out. layoutCache
 * measures the substitution.
 */
internal data class TextSubstitutionValue(
    val original: AnnotatedString,
    var substitution: AnnotatedString,
    /**
     * Whether the original text should layout as is, or the text should layout with substitution.
     */
    var isShowingSubstitution: Boolean = false,
    var layoutCache: TextLayoutCache? = null,
)
