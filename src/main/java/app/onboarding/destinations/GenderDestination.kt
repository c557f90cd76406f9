/*
 * Describes the screen that shows GenderScreens.GenderScreen, addressed by one uuid string carried
 * in its route. Every invoke overload ends in the String form, which builds gender_screen/ plus
 * the encoded uuid, and argsFrom reads the same "uuid" key back out of the Bundle, throwing when
 * it is absent. Content gets its view model from Hilt and requires a PaywallDestinationBinder from
 * buildDependencies. The CreateProfileViewModel here is imported from app.feature.veltenix, not
 * the app.nav class with the same simple name used by CreateProfileDestination.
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
import gender.GenderScreens
import app.feature.veltenix.CreateProfileViewModel
import app.navigation.bindings.PaywallDestinationBinder

object GenderDestination : Screen<UuidNavArgs> {
    val routePattern: String = "gender_screen" + "/{uuid}"

    // The placeholder, null and empty values are wrapped in %02...%03 markers before being put into the route.
    operator fun invoke(uuid: String): Direction =
        ParcelAndComposeHelpers.toDirection(
            "gender_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + encode(uuid)
                uuid == null -> "%02null%03"
                uuid.isEmpty() -> "%02%03"
                else -> encode(uuid)
            }
        )

    /**
     * Sends the stored uuid through the String overload, so it gets the same placeholder,
     * empty-value and encoding handling as a direct call.
     */
    override operator fun invoke(navArgs: UuidNavArgs): Direction = invoke(navArgs.uuid)

    // The effect handlers reach this overload by reflection, with the ParamKey their params are stored under.
    operator fun invoke(paramKey: ParamKey): Direction = invoke(paramKey.value)

    override val route: String = routePattern

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?): UuidNavArgs {
        val uuid = if (bundle != null) NavType.StringType.get(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return UuidNavArgs(uuid)
    }

    /**
     * The key declared here, the {uuid} slot in routePattern and the key argsFrom reads must stay
     * the same string, or argsFrom will not find the value.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("uuid") { type = NavType.StringType })

    @Composable
    override fun ScreenScope<UuidNavArgs>.Content() {
        GenderScreens.GenderScreen(
            hiltViewModel<CreateProfileViewModel>(),
            buildDependencies().require(PaywallDestinationBinder::class)
        )
    }

    override val name: String = "gender_screen"
}
