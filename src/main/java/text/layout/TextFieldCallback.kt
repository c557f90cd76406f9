/*
 * Runs one of three text-field actions through a single function object, chosen by kind. Kind 0
 * appends a restyled copy of the node's cached TextLayoutResult to a caller's list. Kind 1
 * installs or replaces substitute text together with its own TextLayoutCache. Any other kind
 * switches between the original and the substitute text. The last two branches then call
 * MaterialComponents.refresh, ComposeHelpers.cancelAll and r_2.N on the node.
 */
package text.layout

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import com.google.common.util.concurrent.r_2
import kotlin.jvm.internal.Lambda
import graphics.ButtonColor
import app.ui.helpers2.ComposeHelpers
import material.MaterialComponents

/**
 * The type of the argument depends on kind, and a mismatched argument fails its cast with
 * ClassCastException.
 */
internal class TextFieldCallback(
    private val textFieldState: DetailsContinuation,
    private val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val list = obj as MutableList<Any?>
                val node = textFieldState
                // When no layout is cached, this adds nothing and returns false. Otherwise the let
                // result is non-null, so it returns true.
                return node.layoutCache.textLayoutResult?.let { result ->
                    val input = result.input
                    // Keeps every cached input except the style, which becomes the node's current
                    // style with a color from actionSink, or ButtonColor.unspecified when there is
                    // no sink.
                    val newInput = TextLayoutInput(
                        text = input.text,
                        style = node.textStyle.copy(
                            color = node.actionSink?.color() ?: ButtonColor.unspecified
                        ),
                        placeholders = input.placeholders,
                        maxLines = input.maxLines,
                        softWrap = input.softWrap,
                        overflow = input.overflow,
                        density = input.density,
                        layoutDirection = input.layoutDirection,
                        fontFamilyResolver = input.fontFamilyResolver,
                        constraints = input.constraints,
                    )
                    // The cached params and constraints are reused, so no new layout is performed.
                    list.add(
                        TextLayoutResult(
                            input = newInput,
                            params = result.params,
                            constraints = result.constraints
                        )
                    )
                } != null
            }
            1 -> {
                val substitution = obj as AnnotatedString
                val node = textFieldState
                // An existing value is updated only when the new text differs by equality. An
                // equal substitution leaves the caches untouched but still refreshes the node.
                node.textSubstitutionValue?.let { value ->
                    if (substitution != value.substitution) {
                        value.substitution = substitution
                        // Copies the node's current settings into the cache and clears the results
                        // and width sentinels, so the next measurement uses the new text. Density
                        // and layoutDirection are kept.
                        value.layoutCache?.run {
                            annotatedText = substitution
                            textStyle = node.textStyle
                            fontFamilyResolver = node.fontFamilyResolver
                            maxLines = node.maxLines
                            softWrap = node.softWrap
                            overflow = node.overflow
                            minLines = node.minLines
                            placeholders = node.placeholders
                            paragraphLayout = null
                            textLayoutResult = null
                            lastLineCount = -1
                            lastWidth = -1
                        }
                    }
                } ?: kotlin.run {
                    // On the first substitution, the node's current text becomes the original, and
                    // the original is what is shown.
                    val textSubstitutionValue = TextSubstitutionValue(
                        original = node.annotatedText,
                        substitution = substitution,
                        isShowingSubstitution = false
                    ).also { value ->
                        value.layoutCache =
                            TextLayoutCache(
                                substitution,
                                node.textStyle,
                                node.fontFamilyResolver,
                                node.maxLines,
                                node.softWrap,
                                node.overflow,
                                node.minLines,
                                node.placeholders
                            ).apply {
                                // The fresh cache has no density yet, so this takes
                                // updateDensity's first-call path and only stores the node's
                                // density.
                                updateDensity(node.layoutCache.density)
                            }
                    }
                    node.textSubstitutionValue = textSubstitutionValue
                }
                // Runs for both the new and the updated case, and this branch always returns true.
                MaterialComponents.refresh(node)
                ComposeHelpers.cancelAll(node)
                r_2.N(node)
                return true
            }
            else -> {
                // Without a substitution value, nothing is toggled or refreshed, and false is
                // returned.
                val showSubstitution = obj as Boolean
                val node = textFieldState
                return node.textSubstitutionValue?.let { value ->
                    node.onValueChanged?.invoke(value)
                    // The value is read again after the callback. If the callback replaced or
                    // cleared it, the flag is written to the replacement or skipped.
                    node.textSubstitutionValue?.isShowingSubstitution = showSubstitution
                    MaterialComponents.refresh(node)
                    ComposeHelpers.cancelAll(node)
                    r_2.N(node)
                    true
                } ?: false
            }
        }
    }
}
