package app.nav3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The route of the destination whose content is composing now.
 */
class RouteHolder {
    var route: String? by mutableStateOf(null)
        private set

    fun updateRoute(route: String) {
        this.route = route
    }
}
