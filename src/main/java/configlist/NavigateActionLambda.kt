package configlist

import com.ramcosta.composedestinations.spec.Direction
import configedit.EditConfigDestination
import configstate.ConfigListEvent
import configstate.NavigateBack
import configstate.OpenConfig
import java.util.UUID
import logging.AppLog
import navparams.ParamsKey
import navparams.ParamsStore
import veltenix.app.feature.debugmenu.config.edit.DebugMenuEditConfigInputParams

/**
 * action must be a ConfigListNavigatorImpl. Any other implementation throws a ClassCastException
 * in both branches.
 */
class NavigateActionLambda(val action: ConfigListNavigator) : suspend (ConfigListEvent) -> Unit {

    override suspend fun invoke(item: ConfigListEvent) {
        when (item) {
            is NavigateBack -> {
                (action as ConfigListNavigatorImpl).navigator.controller.navigateUp()
            }
            is OpenConfig -> {
                val path = item.nodePath
                val navAction = action as ConfigListNavigatorImpl
                val params = DebugMenuEditConfigInputParams(path)
                val options = DefaultNavOptions.INSTANCE
                // The direction is built through the destination's generated invoke(key) method
                val destination = EditConfigDestination::class.java.getField("INSTANCE").get(EditConfigDestination::class.java)
                val invokeMethod = EditConfigDestination::class.java.getDeclaredMethod("invoke", ParamsKey::class.java)
                // A fresh random key per navigation keeps repeated opens from overwriting each
                // other's stored params.
                val uuid = UUID.randomUUID().toString()
                val key = ParamsKey(uuid)
                val direction = invokeMethod.invoke(destination, key) as Direction
                // Params are stored under the key before navigating, so the destination can read
                // them once it is shown.
                ParamsStore.put(key, params)
                AppLog.INSTANCE.debug("navigateSafe, uniqueKey = $uuid, directionRoute = ${direction.route}")
                navAction.navigator.navigate(direction, options)
            }
        }
    }
}
