/*
 * Draws a circular clickable box. Its modifier is sized to borderWidth dp, clipped to a circle and
 * made clickable with a bounded ripple, and a box layout node carrying that modifier is emitted by
 * hand through the Composer with the given alignment, after which content is composed inside it.
 * The node is created while the composer is inserting and reused otherwise. Its measure policy,
 * composition locals, key hash and modifier are written between startReusableNode and endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui3

import androidx.compose.foundation.interaction.MutableInteractionSource as EventFlow
import graphics.ButtonColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import lambdas.ComposeOptions
import layout.BoxComposables
import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.Alignment as AlignmentStrategy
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
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var mod = modifier.size(borderWidth.dp).clip(
                CircleShape
            )
            // The ripple radius is half the box size, so borderWidth = 48 gives a 48.dp circle
            // with a 24.dp ripple that reaches its edge.
            val border = ripple(true, (borderWidth / 2.0f).dp, Color(ButtonColor.tint.toULong()))
            mod = mod.clickable(
                interactionSource, border, enabled, null, Role.Button, onClick as () -> Unit
            )
            val measurePolicy = BoxComposables.boxMeasurePolicy(boxState, false)
            val compositeKeyHash = composer.compoundKeyHash
            val scope = composer.currentCompositionLocalMap
            val modifierResult = f0.a_2.d(composer, mod)
            val ctor = E0.k_2.b
            composer.startReusableNode()
            // The node is created on first insertion and reused on recomposition, and both cases
            // are followed by the same sequence of writes.
            if (composer.inserting) {
                composer.createNode(ctor)
            } else {
                composer.useNode()
            }
            T.d_2.I(composer, measurePolicy, E0.k_2.f)
            T.d_2.I(composer, scope, E0.k_2.e)
            val block = E0.k_2.g
            // The key hash is applied again only when inserting or when it differs from the
            // remembered value, so an unchanged hash causes no update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, block as Any?.(Int) -> Unit)
            }
            T.d_2.I(composer, modifierResult, E0.k_2.d)
            // The content composes as the node's children, so it must run after the node's
            // properties are set and before endNode closes the node.
            content.invoke(composer, 0)
            composer.endNode()
        }
        return Unit
    }
}
