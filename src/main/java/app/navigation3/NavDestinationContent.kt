/*
 * Composable content for a navigation destination whose kind selects the host. Kind 0 renders
 * inside a ColumnScope through DialogContent.RouteContent, and every other kind renders inside an
 * AnimatedContentScope through DialogContent.DestinationContent. Both paths pass the same
 * destination, controller, back-stack entry and content, and remap the change flags in the same
 * way.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import destinations.DialogContent
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

class NavDestinationContent(
    @JvmField val destination: NavDestination,
    @JvmField val navController: NavController,
    @JvmField val content: Function3<*, *, *, *>,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The scope argument must match kind: a ColumnScope passed with a non-zero kind, or an
        // AnimatedContentScope passed with kind 0, fails with ClassCastException.
        when (kind) {
            0 -> {
                val scope = scopeArg as ColumnScope
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The flags keep bits 1–3 and move bits 4–6 to bits 10–12, so changed = 0x12
                // becomes 0x2 or 0x400, which is 0x402.
                DialogContent.RouteContent(
                    scope, destination, navController, entry, content, composer,
                    (changed and 0xe) or ((changed shl 6) and 0x1c00)
                )
                return Unit
            }
            else -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                DialogContent.DestinationContent(
                    scope, destination, navController, entry, content, composer,
                    (changed and 0xe) or ((changed shl 6) and 0x1c00)
                )
                return Unit
            }
        }
    }
}
