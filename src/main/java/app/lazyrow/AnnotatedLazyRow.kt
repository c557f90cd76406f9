/*
 * Builds one AnnotatedString from a list of StyledSegment items and passes it, the caller's
 * TextStyle and a pointer-aware modifier to g0_2.a. Each styled segment gets a string annotation
 * whose tag and value are its own text. Tap handling goes through remembered objects built around
 * one MutableState, which is created once per slot and shared by GestureCollector and the
 * StateCallback passed as onSelect. The body runs inside a restart group and, when the composer
 * hands back a scope, registers a ProductsQueryBlock so that recomposition can call it again with
 * the same arguments.
 */
package app.lazyrow

import F.g0_2
import androidx.compose.ui.text.SpanStyle as B_2
import androidx.compose.ui.text.TextStyle as J_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.MutableState as b0_2
import androidx.compose.runtime.ScopeUpdateScope as t0_2
import app.common.StateCallback
import app.text.SpanCallback
import androidx.compose.ui.input.pointer.PointerInputScope as E_2
import kotlin.NoWhenBranchMatchedException

fun AnnotatedLazyRow(
    items: List<*>,
    modifier: androidx.compose.ui.Modifier?,
    state: J_2,
    index: Int,
    limit: Int,
    composer: androidx.compose.runtime.Composer,
    i3: Int,
    i4: Int
) {
    composer.startRestartGroup(-1132279696)

    var changed = i3

    // The caller owns bits 6 of i3; only when both are clear does the composer decide, recording 4
    // if items changed and 2 if not.
    changed = if ((changed and 6) == 0) {
        changed or if (composer.changed(items)) 0x04 else 0x02
    } else {
        changed
    }

    var _modifier = modifier

    // When bit 2 of i4 is set, the modifier counts as defaulted: 0x30 is recorded without asking
    // the composer, and the defaults branch below replaces it with Modifier.
    changed = if ((i4 and 2) != 0) {
        changed or 0x0030
    } else {
        if ((i3 and 0x30) == 0) {
            changed or if (composer.changed(_modifier)) 0x20 else 0x10
        } else {
            changed
        }
    }

    changed = if ((i3 and 0x0180) == 0) {
        changed or if (composer.changed(state)) 0x0100 else 0x0080
    } else {
        changed
    }
    changed = changed or 0x6C00

    var currentIndex = index
    var currentLimit = limit

    // Because 0x6C00 is always or-ed in, the 0x2400 part of 9362 is always met. The body is
    // therefore skipped only when items, modifier and state recorded 2, 0x10 and 0x80, bit 1 is
    // clear and composer.skipping is true.
    if ((changed and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()

        if ((i3 and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            if (((i4 and 2) != 0)) {
                _modifier = androidx.compose.ui.Modifier
            }
            currentIndex = 1
            currentLimit = Int.MAX_VALUE
        }
        composer.endDefaults()

        composer.startReplaceGroup(1669422457)
        // --- Step 1: Build the styled text from the segments ---
        val idMap: MutableMap<Any?, Any?> = linkedMapOf()
        val scopes = androidx.compose.ui.text.AnnotatedString.Builder()
        composer.startReplaceGroup(-1329252780)

        // Every item must be a StyledSegment; any other value, including null, throws
        // NoWhenBranchMatchedException.
        for (span in items) {
            composer.startReplaceGroup(-1329251860)
            when (span) {
                is StyledSegment -> {
                    val style: B_2? = span.style
                    val builder = scopes
                    val text = span.text
                    if (style != null) {
                        // Tag the segment with its own text, then append it in its style
                        scopes.pushStringAnnotation(text, text)
                        // pop(styleIndex) in the finally block closes the style even if append
                        // throws, so the later pop() removes exactly the annotation pushed above.
                        val styleIndex = scopes.pushStyle(style)
                        try {
                            builder.append(span.text)
                        } finally {
                            scopes.pop(styleIndex)
                        }
                        scopes.pop()
                    } else {
                        builder.append(text)
                    }
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.endReplaceGroup()

        }
        composer.endReplaceGroup()

        val result = scopes.toAnnotatedString() to idMap
        composer.endReplaceGroup()

        val str: androidx.compose.ui.text.AnnotatedString = result.first
        val scopeMap: Map<Any?, Any?> = result.second

        // --- Step 2: Set up interaction callbacks ---
        composer.startReplaceGroup(1964699582)
        // The SpanCallback is rebuilt only when items or the built string differ from the last
        // composition, which keeps its identity stable as a key for the steps below.
        val textChanged = composer.changed(items) or composer.changed(str)
        var clickHandler = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (textChanged || clickHandler == empty) {
            clickHandler = SpanCallback(6, items, str)
            composer.updateRememberedValue(clickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val onTextLayout = clickHandler as (Any?) -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(1964714911)
        // This state is created with null and is never replaced while the slot lives, so
        // GestureCollector and StateCallback keep sharing the same MutableState across
        // recompositions.
        var layoutValue = composer.rememberedValue()
        if (layoutValue == empty) {
            layoutValue = mutableStateOf(null)
            composer.updateRememberedValue(layoutValue)
        }
        val layoutState = layoutValue as b0_2<*>
        composer.endReplaceGroup()


        composer.startReplaceGroup(1964718531)
        val callbackChanged = composer.changed(onTextLayout)
        var gesture = composer.rememberedValue()
        if (callbackChanged || gesture == empty) {
            gesture = GestureCollector(layoutState, onTextLayout)
            composer.updateRememberedValue(gesture)
        }
        @Suppress("UNCHECKED_CAST")
        val onGesture = gesture as suspend (E_2) -> Unit
        composer.endReplaceGroup()

        // pointerInput is keyed on onTextLayout, so its gesture coroutine restarts only when the
        // callback instance is replaced.
        val pointerModifier = _modifier!!.then(androidx.compose.ui.Modifier.pointerInput(onTextLayout, onGesture))

        composer.startReplaceGroup(1964730758)
        var layoutCallback = composer.rememberedValue()
        if (layoutCallback == empty) {
            layoutCallback = StateCallback(layoutState, 14)
            composer.updateRememberedValue(layoutCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onSelect = layoutCallback as (Any?) -> Unit
        composer.endReplaceGroup()

        // The last argument combines 3072 with bits of changed: the 896 bits stay in place, and
        // two groups are moved left by 3 and 6 bits under the masks 57344 and 3670016.
        g0_2.a(
            str,
            pointerModifier,
            state,
            onSelect,
            currentIndex,
            false,
            currentLimit,
            0,
            scopeMap,
            null,
            composer,
            3072
                    or (changed and 896)
                    or ((changed shl 3) and 57344)
                    or ((changed shl 6) and 3670016)
        )
    }


    // endRestartGroup returns null when no scope is needed. Otherwise the scope gets a
    // ProductsQueryBlock that holds the current items, modifier, state, index, limit and both flag
    // words.
    val scopeUpdateBlock: t0_2? = composer.endRestartGroup()

    if (scopeUpdateBlock != null) {
        scopeUpdateBlock.updateScope(
            ProductsQueryBlock(items, _modifier, state, currentIndex, currentLimit, i3, i4))
        return
    }
}
