package configlist

import route.Direction
import debugmenu.DebugMenuEditConfigDestination as EditConfigDestination
import configstate.ConfigListEvent
import configstate.NavigateBack
import configstate.OpenConfig
import java.util.UUID
import app.logging.Logger2 as AppLog
import app.navigation.bindings.DefaultNavOptions
import app.params.ParamKey as ParamsKey
import app.params.ParamStore as ParamsStore
import veltenix.app.feature.debugmenu.config.edit.DebugMenuEditConfigInputParams

/**
 * action must be a ConfigListNavigatorImpl. Any other implementation throws a ClassCastException
 * in both branches.
 */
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
                val destination = EditConfigDestination::class.java.getField("INSTANCE").get(EditConfigDestination::class.java)
                val invokeMethod = EditConfigDestination::class.java.getDeclaredMethod("invoke", String::class.java)
                // A fresh random key per navigation keeps repeated opens from overwriting each
                // other's stored params.
                val uuid = UUID.randomUUID().toString()
                val key = ParamsKey(uuid)
                val direction = invokeMethod.invoke(destination, uuid) as Direction
                // Params are stored under the key before navigating, so the destination can read
                // them once it is shown.
                ParamsStore.put(key, params)
                AppLog.d("navigateSafe, uniqueKey = $uuid, directionRoute = ${direction.route}")
                navAction.navigator.navigate(direction, options)
            }
        }
    }
}
