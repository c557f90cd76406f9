package app.ui.compose

import T.k_2
import T.o_2
import app.ui.settings.ProfilesSection
import ui.alignment.q_2
import x.w_2

class ConstrainedRowContent(
    val isEnabled: Boolean,
    val onProfileClick: Function1<*, *>,
    val accountSection: ProfilesSection
) : (w_2, o_2, Int) -> Unit {
    override fun invoke(scope: w_2, composer: o_2, changed: Int) {
        var dirty = changed
        // If neither bit of 6 is set, 4 or 2 is added from f(scope).
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.f(scope)) 4 else 2)
        }
        // Skips when bits 0x10 and 0x02 are set, 0x01 is clear and x() holds. For example, dirty
        // 18 skips and dirty 19 does not.
        if ((dirty and 0x13) == 18 && composer.x()) {
            composer.K()
        } else {
            val spacing: x.j_2 = x.m_2.g(12f)
            val modifier: q_2 = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.e(f0.n_2.a, 100f),
                1.0f
            )
            composer.Q(-641799641)
            val enabled = isEnabled
            val enabledChanged = composer.g(enabled)
            val onClick = onProfileClick
            val invalid = enabledChanged or composer.f(onClick)
            val section = accountSection
            // ItemsLazyRowContent captures scope, enabled, onClick and section. A change to any of
            // them, flagged when (dirty and 0xe) is 4, forces a rebuild.
            val shouldUpdate = ((dirty and 0xe) == 4) or (invalid or composer.h(section))
            var content = composer.G()
            if (shouldUpdate || content == k_2.a) {
                content = ItemsLazyRowContent(section, enabled, onClick, scope)
                composer.a0(content)
            }
            val rowContent = content as Function1<*, *>
            composer.p(false)
            u9.k_2.c(modifier, null, null, false, spacing, null, null, false, rowContent, composer, 24582, 238)
        }
    }
}
