/*
 * Handles config list events by navigating. NavigateBack goes up one destination. OpenConfig
 * builds the edit destination for the event's node path and navigates to it with default options.
 * Both branches cast the navigator to ConfigListNavigatorImpl.
 */
package configlist

import route.Direction
import debugmenu.DebugMenuEditConfigDestination
import configstate.ConfigListEvent
import configstate.NavigateBack
import configstate.OpenConfig
import java.util.UUID
import app.logging.Logger2
import app.navigation.bindings.DefaultNavOptions
import app.params.ParamKey
import app.params.ParamStore
import veltenix.app.feature.debugmenu.config.edit.DebugMenuEditConfigInputParams

class NavigateActionLambda(val action: ConfigListNavigator) : suspend (ConfigListEvent) -> Unit {

    override suspend fun invoke(item: ConfigListEvent) {
        when (item) {
            is NavigateBack -> {
                (action as ConfigListNavigatorImpl).navigator.navController.navigateUp()
            }
            is OpenConfig -> {
                val path = item.nodePath
                val navAction = action as ConfigListNavigatorImpl
                val params = DebugMenuEditConfigInputParams(path)
                val options = DefaultNavOptions
                // The direction is built through the destination's invoke(uuid) method
                val destination = DebugMenuEditConfigDestination::class.java.getField("INSTANCE").get(DebugMenuEditConfigDestination::class.java)
                val invokeMethod = DebugMenuEditConfigDestination::class.java.getDeclaredMethod("invoke", String::class.java)
                val uuid = UUID.randomUUID().toString()
                val key = ParamKey(uuid)
                val direction = invokeMethod.invoke(destination, uuid) as Direction
                // The input params are stored under a key made from the same UUID that built the
                // direction, before navigation happens.
                ParamStore.put(key, params)
                Logger2.d("navigateSafe, uniqueKey = $uuid, directionRoute = ${direction.route}")
                navAction.navigator.navigate(direction, options)
            }
        }
    }
}
