/*
 * Serves two unrelated roles chosen by variant and reads its three untyped fields differently in
 * each. Variant 0 is composable content for a lazy item: it remembers a CallbackAction around the
 * click handler and draws a 100dp-tall LeadingButtons.LeadingButton whose width depends on the
 * section. Every other variant builds a modifier: given a Modifier and a composer, it remembers
 * one MutableInteractionSource and returns the modifier made clickable with the stored label,
 * role, click lambda and enabled flag.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer.Companion as k_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer as o_2
import app.ui.settings.ProfilesSectionData
import buttons.LeadingButtons
import createprofile.CallbackAction
import androidx.compose.ui.Modifier as q_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope as w_2
import androidx.compose.foundation.lazy.LazyItemScope as d_2

// Variant 0 draws the leading button of the row; any other variant builds a clickable modifier.
class RowItemContent(
    val variant: Int,
    val handlerOrLabel: Any?,
    val sectionOrRole: Any?,
    val scopeOrClick: Any?,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val itemScope = p1 as d_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                // The 0x11 bits equal 16 only when bit 1 is clear and bit 16 is set, and only
                // then, with a skipping composer, is the button kept as last composed.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1113075266)
                    val onClick = handlerOrLabel as Function1<*, *>
                    val invalid = composer.changed(onClick)
                    var action = composer.rememberedValue()
                    // The CallbackAction is rebuilt only when onClick differs or nothing is stored
                    // yet (k_2.Empty). Otherwise the stored action is reused.
                    if (invalid || action == k_2.Empty) {
                        action = CallbackAction(6, onClick)
                        composer.updateRememberedValue(action)
                    }
                    val function = action as Function0<*>
                    composer.endReplaceGroup()
                    val modifier = androidx.compose.ui.Modifier
                    val size = 100f
                    // The width is the scope's maxWidth when the section has no items, so the lone
                    // button spans the available width, and 100dp otherwise; for example, a
                    // maxWidth of 360dp with no items gives 360dp.
                    LeadingButtons.LeadingButton(
                        0,
                        composer,
                        modifier.height(size.dp).width((
                            if ((sectionOrRole as ProfilesSectionData).items.isEmpty()) (scopeOrClick as w_2).maxWidth.value else size
                        ).dp),
                        function,
                        enabled
                    )
                }
                // This path returns Unit while the other branch returns a Modifier, so each caller
                // must cast the result for the variant it uses.
                return Unit
            }
            else -> {
                val modifier = p1 as q_2
                val composer = p2 as o_2
                (p3 as Number).toInt()
                composer.startReplaceGroup(-955444886)
                composer.startReplaceGroup(-695872882)
                var source = composer.rememberedValue()
                // The interaction source has no inputs to compare, so it is created once and kept
                // for as long as this group stays in composition.
                if (source == k_2.Empty) {
                    source = MutableInteractionSource()
                    composer.updateRememberedValue(source)
                }
                val interactionSource = source as MutableInteractionSource
                composer.endReplaceGroup()
                val role = sectionOrRole as Role?
                val onClick = scopeOrClick as () -> Unit
                // The null second argument passes no indication. handlerOrLabel serves as the
                // click label here, and sectionOrRole may be null when there is no role.
                val result = modifier.clickable(
                    interactionSource,
                    null,
                    enabled,
                    handlerOrLabel as String?,
                    role,
                    onClick
                )
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
