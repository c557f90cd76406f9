/*
 * Adapts a back-stack entry callback to DialogContent.RouteEffect, passing along the stored
 * destination, controller and content together with remapped change flags.
 */
package app.navigation3

import destinations.DialogContent
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class DialogContentAdapter(
    @JvmField val destination: NavDestination,
    @JvmField val navController: NavController,
    @JvmField val content: Function3<*, *, *, *>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val destinationEntry = entryArg as NavBackStackEntry
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Only bits 1–3 of changed survive, moved up six places into bits 7–9 (mask 0x380), so
        // changed = 0xe becomes 0x380 and changed = 0x10 becomes 0.
        DialogContent.RouteEffect(destination, navController, destinationEntry, content, composer, (changed shl 6) and 0x380)
        return Unit
    }
}
