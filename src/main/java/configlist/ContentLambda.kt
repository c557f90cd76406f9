/*
 * Renders one of four composable bodies, chosen by kind, from the payload. Kind 0 draws the
 * payload's text at 14 sp, and kind 1 draws an ActionItem's icon. Kind 2 lays out a MessageBar row
 * with an optional icon, its message and an optional action button. Any other kind runs the
 * payload lambda with the content color provided. Every branch first checks the changed flags so
 * the composer can skip the group, and the result is always Unit.
 */
package configlist

import actions.ActionItem
import buttons.LabelContentLambda
import callback.ActionClickReference
import font.FontWeights
import graphics.ColorValue
import images.ImageComponents
import kotlin.reflect.KFunction
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.LayoutScope
import layout.RowLayouts
import layout.Spacers
import material.ButtonComponents
import material.ContentColor
import material.IconComponents
import material.TextComponents
import message.MessageBar
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import uinode.NodeSetters
import units.TextUnits

class ContentLambda(val payload: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // When the low two bits of changed equal 2 and the composer is skipping, the
                // earlier output is kept by jumping to the group end; for example changed = 6
                // gives 6 and 3 = 2, so it skips.
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The payload must be non-null here, and its toString is the shown text.
                    val text = payload!!.toString()
                    val fontSize = TextUnits.sp(14)
                    TextComponents.text(
                        text, LayoutScope.INSTANCE.scopeModifier(), 0L, fontSize, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131060,
                    )
                }
            }

            1 -> {
                val composerImpl = composer as ComposerImpl
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The painter comes from the ActionItem's icon, and the string is its content
                    // description.
                    IconComponents.icon(
                        com.google.common.util.concurrent.q_2.S((payload as ActionItem).icon, composerImpl, 0),
                        "action icon",
                        null,
                        0L,
                        composerImpl,
                        48,
                        12,
                    )
                }
            }

            2 -> {
                val composerImpl = composer as ComposerImpl
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignments.VERTICAL
                    val modifier = EmptyModifier.INSTANCE
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, 24f, 19)
                    val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.HORIZONTAL, verticalAlignment, composerImpl, 48)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, paddedModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // The row node is built by hand. A new node is created only while inserting,
                    // and otherwise the existing one is reused. Then the measure policy,
                    // composition locals and modifier are written through the node setters.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    RuntimeHelpers.updateNode(composerImpl, localMap, NodeSetters.SET_LOCAL_MAP)
                    val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash, so unchanged passes do no work.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.collections.a_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                    val bar = payload as MessageBar
                    val icon = bar.icon
                    // The icon sits in its own replace group, so whether it is drawn does not
                    // shift the slots of what follows.
                    composerImpl.startReplaceGroup(1126965548)
                    if (icon != null) {
                        ImageComponents.image(
                            com.google.common.util.concurrent.q_2.S(icon, composerImpl, 0), "Icon", null, null, null, 0.0f,
                            null, composerImpl, 48, 124,
                        )
                    }
                    composerImpl.end(false)
                    val spacing = 8f
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.n(modifier, spacing))
                    val message = bar.message.resolve(composerImpl)
                    val fontSize = TextUnits.sp(15)
                    TextComponents.text(
                        message, null, ColorValue.CONTENT, fontSize, null, FontWeights.EMPHASIZED, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026,
                    )
                    composerImpl.startReplaceGroup(1126980544)
                    var label: Any? = bar.actionLabel
                    val labelChanged = composerImpl.changed(label)
                    val remembered = composerImpl.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    // The action label is remembered. On the first pass the remembered value is
                    // EMPTY, so the label is stored. Later passes reuse the stored one unless
                    // changed reports a new label.
                    if (!labelChanged && remembered !== empty) {
                        label = remembered
                    } else {
                        composerImpl.updateRememberedValue(label)
                    }
                    val actionLabel = label as String?
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(1126982779)
                    // Without an action label, neither the second spacer nor the button is
                    // emitted.
                    if (actionLabel != null) {
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.n(modifier, spacing))
                        composerImpl.startReplaceGroup(1126986276)
                        val barChanged = composerImpl.changedInstance(bar)
                        var onClick = composerImpl.rememberedValue()
                        // The click handler wraps the bar. It is rebuilt only when the bar
                        // instance changes or nothing is remembered yet, so the same reference
                        // reaches the button across recompositions.
                        if (barChanged || onClick === empty) {
                            onClick = ActionClickReference(bar)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val function = onClick as KFunction<*>
                        composerImpl.end(false)
                        ButtonComponents.textButton(
                            function as Function0<*>, null, false, null, null, null, null, null, null,
                            ComposableLambdas.remember(599430297, LabelContentLambda(actionLabel, 1), composerImpl),
                            composerImpl, 805306368, 510,
                        )
                    }
                    composerImpl.end(false)
                    // The end(false) calls close replace groups, while end(true) closes the row
                    // node opened by startReusableNode.
                    composerImpl.end(true)
                }
            }

            else -> {
                val composerImpl = composer as ComposerImpl
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The payload lambda runs with this color provided as the local content color,
                    // so its children read it.
                    val local = ContentColor.LOCAL
                    val color = ColorValue.CONTENT
                    RuntimeHelpers.provideLocals(
                        local.provides(ColorValue(color)),
                        payload as ComposableLambda,
                        composerImpl,
                        8,
                    )
                }
            }
        }
        return Unit
    }
}
