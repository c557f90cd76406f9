package app.navigation4

import androidx.navigation.NavController

/**
 * Maps navigation controllers to the state registered for them.
 */
object NavControllerRegistry {
    /**
     * Mutable and shared: entries persist until removed, and JvmField exposes the map directly to
     * Java.
     */
    @JvmField
    val controllers = mutableMapOf<NavController, ItemsContinuation>()

    /**
     * Returns null when no state is registered for this controller.
     */
    fun getState(navController: NavController): ItemsContinuation? = controllers[navController]
}
