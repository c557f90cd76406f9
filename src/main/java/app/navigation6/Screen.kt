package app.navigation6

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import route.Direction
import route.Route
import route.ScreenStyle
import scope.ScreenScope

/**
 * A destination of the app's nav graph whose arguments are read into a T.
 */
interface Screen<T> : Route {
    /**
     * The route pattern, placeholders included, e.g. "choose_faces_screen/{uuid}".
     */
    override val route: String

    /**
     * The route without its arguments, e.g. "choose_faces_screen".
     */
    val name: String

    val arguments: List<NamedNavArgument>

    val deepLinks: List<NavDeepLink>

    val style: ScreenStyle

    /**
     * Reads the arguments the entry was opened with.
     */
    fun argsFrom(bundle: Bundle?): T

    /**
     * The direction to this screen with [navArgs] filled into the route: each "{name}" placeholder
     * takes the property of the same name; null and empty values take the null and empty markers.
     */
    operator fun invoke(navArgs: T): Direction {
        var filled = route
        for (argument in arguments) {
            val getters = listOf(argument.name, "get" + argument.name.replaceFirstChar { it.uppercaseChar() })
            val value = navArgs?.let { args ->
                args::class.java.methods.first { it.name in getters && it.parameterCount == 0 }.invoke(args)
            }
            val encoded = when {
                value == null -> "%02null%03"
                value.toString().isEmpty() -> "%02%03"
                else -> Uri.encode(value.toString())
            }
            filled = filled.replace("{${argument.name}}", encoded)
        }
        return Direction(filled)
    }

    @Composable
    fun ScreenScope<T>.Content()
}
