/*
 * Lays out a 100dp-tall, full-width block whose items are spaced 12dp apart, inside a
 * BoxWithConstraints scope. Each call first works out whether the scope changed and skips the body
 * when the composer allows it. Otherwise it remembers an ItemsLazyRowContent lambda, rebuilt only
 * when the enabled flag, click handler, section or scope changes, and hands it to u9.k_2.c
 * together with the modifier and spacing.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer.Companion as k_2
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer as o_2
import app.ui.settings.ProfilesSection
import androidx.compose.ui.Modifier as q_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope as w_2

class ConstrainedRowContent(
    val isEnabled: Boolean,
    val onProfileClick: Function1<*, *>,
    val accountSection: ProfilesSection
) : (w_2, o_2, Int) -> Unit {
    override fun invoke(scope: w_2, composer: o_2, changed: Int) {
        var dirty = changed
        // When the caller's bits in mask 6 say nothing about scope, composer.changed decides: 4 if
        // scope differs from the last call, 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Skipping also needs bit 16 from the caller. With changed 0 and an unchanged scope, dirty
        // is 2, and 2 and 0x13 is 2, not 18, so the body runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(12f.dp)
            val modifier: q_2 = androidx.compose.ui.Modifier.height(100f.dp).fillMaxWidth(
                1.0f
            )
            composer.startReplaceGroup(-641799641)
            val enabled = isEnabled
            val enabledChanged = composer.changed(enabled)
            val onClick = onProfileClick
            val invalid = enabledChanged or composer.changed(onClick)
            val section = accountSection
            val shouldUpdate = ((dirty and 0xe) == 4) or (invalid or composer.changed(section))
            var content = composer.rememberedValue()
            if (shouldUpdate || content == k_2.Empty) {
                content = ItemsLazyRowContent(section, enabled, onClick, scope)
                composer.updateRememberedValue(content)
            }
            val rowContent = content as Function1<*, *>
            composer.endReplaceGroup()
            u9.k_2.c(modifier, null, null, false, spacing, null, null, false, rowContent, composer, 24582, 238)
        }
    }
}
