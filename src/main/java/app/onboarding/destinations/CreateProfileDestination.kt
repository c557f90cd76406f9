/*
 * Describes one navigation screen addressed by a single uuid string. Every invoke overload ends in
 * the String form, which appends the Uri-encoded uuid to the create_profile_screen/ prefix so that
 * it fills the {uuid} slot of routePattern. The arguments list declares that slot as a string
 * argument, and argsFrom later reads it back from the Bundle under the same "uuid" key. Content
 * then renders ProfileScreens.CreateProfileScreen with a Hilt-provided CreateProfileViewModel and
 * a DialogNavRouter required from buildDependencies.
 */
package app.onboarding.destinations

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation6.Screen
import app.params.ParamKey
import args.UuidNavArgs
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope
import route.Direction
import android.net.Uri.encode
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import app.nav.CreateProfileViewModel
import app.navigation.bindings.DialogNavRouter
import profileui.ProfileScreens

object CreateProfileDestination : Screen<UuidNavArgs> {
    val routePattern: String = "create_profile_screen" + "/{uuid}"

    // The placeholder, null and empty values are wrapped in %02...%03 markers before being put into the route.
    operator fun invoke(uuid: String): Direction =
        ParcelAndComposeHelpers.toDirection(
            "create_profile_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + encode(uuid)
                uuid == null -> "%02null%03"
                // An empty uuid becomes create_profile_screen/%02%03 instead of a route ending in
                // a bare slash, while an ordinary value such as "a b" goes through Uri.encode and
                // becomes a%20b.
                uuid.isEmpty() -> "%02%03"
                else -> encode(uuid)
            }
        )

    override operator fun invoke(navArgs: UuidNavArgs): Direction = invoke(navArgs.uuid)

    // The effect handlers reach this overload by reflection, with the ParamKey their params are stored under.
    operator fun invoke(paramKey: ParamKey): Direction = invoke(paramKey.value)

    override val route: String = routePattern

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?): UuidNavArgs {
        // A missing Bundle and a missing key both leave uuid null, and both end in the exception
        // below.
        val uuid = if (bundle != null) NavType.StringType.get(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return UuidNavArgs(uuid)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("uuid") { type = NavType.StringType })

    @Composable
    override fun ScreenScope<UuidNavArgs>.Content() {
        ProfileScreens.CreateProfileScreen(
            hiltViewModel<CreateProfileViewModel>(),
            buildDependencies().require(DialogNavRouter::class)
        )
    }

    override val name: String = "create_profile_screen"
}
