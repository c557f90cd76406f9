package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.legalupdates.LegalUpdatesContent
import F0.M0_2
import R8.b_2
import R8.g_2

object LegalUpdatesScreen : Screen {

    /**
     * Route and destinationName hold the same string; change both together so either name still
     * matches.
     */
    override val route: String
        get() = "legal_updates_screen"

    override val deepLinks: List<*>
        get() = emptyList<Any>()

    override val spec: g_2
        get() = b_2.c

    override val arguments: List<*>
        get() = emptyList<Any>()

    override val destinationName: String
        get() = "legal_updates_screen"

    @Composable
    override fun M0_2.Content() {
        LegalUpdatesContent(B0())
    }

    /**
     * The screen takes no arguments, so the bundle is ignored.
     */
    override fun restoreFromBundle(bundle: Bundle?) {}
}
