package app.ui3

import veltenix.events.EventFlow
import graphics.ButtonColor
import kotlin.collections.a_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import lambdas.ComposeOptions
import layout.BoxComposables
import material.SurfaceDefaults
import node.ComposeStaticsHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import semantics.Role
import shapes.Shapes
import ui.alignment.AlignmentStrategy
import ui.alignment.BoxLayoutHelper
import androidx.compose.ui.Modifier as ModifierRef

class BorderedContainerContent(
    @JvmField val modifier: ModifierRef,
    @JvmField val borderWidth: Float,
    @JvmField val interactionSource: EventFlow,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<*>,
    @JvmField val boxState: AlignmentStrategy,
    @JvmField val content: ComposeOptions,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skips only when bits 0-1 equal 2 and the composer allows skipping. Any other flag
        // pattern composes the body again.
        if ((changed and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            var mod = com.google.common.util.concurrent.q_2.t(
                androidx.compose.foundation.layout.c_2.j(modifier, borderWidth),
                Shapes.circle
            )
            // The second argument is half of borderWidth, so a width of 48 gives 24.
            val border = SurfaceDefaults.ripple(true, borderWidth / 2.0f, ButtonColor.tint)
            mod = androidx.compose.foundation.c_2.b(
                mod, interactionSource, border, enabled, Role(0), onClick, 8
            )
            val measurePolicy = BoxComposables.boxMeasurePolicy(boxState, false)
            val compositeKeyHash = composer.compositeKeyHash
            val scope = composer.currentCompositionLocalMap
            val modifierResult = BoxLayoutHelper.materialize(composer, mod)
            val ctor = ComposeStaticsHolder.constructor
            // The node steps must run in this order: start, create or reuse the node, apply the
            // measure policy, locals, key hash and modifier, emit the children, then end(true) to
            // close the node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ctor)
            } else {
                composer.useNode()
            }
            ComposeRuntimeHelper.set(composer, measurePolicy, ComposeStaticsHolder.setMeasurePolicy)
            ComposeRuntimeHelper.set(composer, scope, ComposeStaticsHolder.setResolvedCompositionLocals)
            val block = ComposeStaticsHolder.setCompositeKeyHash
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                a_2.z(compositeKeyHash, composer, compositeKeyHash, block)
            }
            ComposeRuntimeHelper.set(composer, modifierResult, ComposeStaticsHolder.setModifier)
            // Children receive 0 as their flags, so they make their own skipping decision.
            content.invoke(composer, 0)
            composer.endNode()
        }
        return Unit
    }
}
