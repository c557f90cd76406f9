/*
 * Fills a flow row with five labeled icons, each built from a text resource id and a second
 * integer id, with a null third argument. The FlowRowScope itself is never used.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui.compose3

import components.LabeledIcons
import androidx.compose.foundation.layout.FlowRowScope
import text.TextResource
import androidx.compose.runtime.Composer

internal object FlowRowContent : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are stable and the composer may skip
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The icons are emitted in this fixed order on every composition that isn't skipped.
            LabeledIcons.labeledIcon(TextResource(2131820654), 2131230956, null, composer, 0)
            LabeledIcons.labeledIcon(TextResource(2131820641), 2131230949, null, composer, 0)
            LabeledIcons.labeledIcon(TextResource(2131820648), 2131230934, null, composer, 0)
            LabeledIcons.labeledIcon(TextResource(2131820666), 2131230985, null, composer, 0)
            LabeledIcons.labeledIcon(TextResource(2131820649), 2131230953, null, composer, 0)
        }
    }
}
