/*
 * Declares a navigation destination for the paywall screen that takes one string argument, `uuid`,
 * wrapped in `ParamKey`. Callers build a `Direction` through either `invoke`, and each encodes the
 * uuid into the route path. On arrival, `argsFrom` reads the string back out of the `Bundle` and
 * wraps it again. `styleValue` must be set before the style is read, or the getter throws.
 * `Content` renders `PaywallContent` with a `ResultDialogRouter` taken from the screen's
 * dependencies.
 */
package app.navigation5

import android.os.Bundle
import androidx.compose.runtime.Composable
import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import route.Direction
import scope.ScreenScope
import androidx.navigation.NavType
import app.params.ParamKey
import app.navigation.bindings.ResultDialogRouter
import route.ScreenStyle
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import app.navigation6.Screen
import app.paywall.PaywallContent

public object Paywall01Screen : Screen<ParamKey> {
    public override val route: String = "paywall01_screen/{uuid}"

    public override val name: String = "paywall01_screen"

    public var styleValue: ScreenStyle? = null

    public override val style: ScreenStyle
        get() {
            // Reading `style` before `styleValue` is assigned always throws, so the style has to
            // be set first.
            if (styleValue == null) {
                throw IllegalStateException("For annotated Composables with `style = DestinationStyle.Runtime`, you need to explicitly set the style before calling `DestinationsNavHost`")
            }
            return styleValue!!
        }

    // Default and empty values are wrapped in marker characters
    public operator fun invoke(uuid: String): Direction =
        ParcelAndComposeHelpers.toDirection(
            "paywall01_screen/" + when {
                // If the caller passes the literal placeholder text `{uuid}`, it gets a marker
                // prefix, so it cannot be mistaken for an unfilled route template.
                uuid == "{uuid}" -> "%02def%03" + Uri.encode(uuid)
                // An empty uuid becomes a marker pair rather than an empty path segment, which
                // would otherwise leave the route as `paywall01_screen/`.
                uuid.isEmpty() -> "%02%03"
                else -> Uri.encode(uuid)
            },
        )

    /**
     * Unwraps the key and reuses the string overload, so both entry points encode in the same way.
     */
    public override operator fun invoke(navArgs: ParamKey): Direction = this(navArgs.value)

    public override fun argsFrom(bundle: Bundle?): ParamKey {
        // Throws if the bundle is null or has no `uuid` string.
        val result: ParamKey = ParamKey(bundle?.let { NavType.StringType.get(it, "uuid") as String? } ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!"))
        return result
    }

    public override val arguments: List<NamedNavArgument> = listOf(navArgument("uuid") { type = NavType.StringType })

    public override val deepLinks: List<NavDeepLink> = listOf()

    @Composable
    public override fun ScreenScope<ParamKey>.Content() {
        PaywallContent(buildDependencies().require(ResultDialogRouter::class))
    }
}
