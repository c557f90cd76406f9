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
import app.choosephotos.ChoosePhotosViewModel
import app.navigation.bindings.BiometricDialogRouter
import choosephotosui.ChoosePhotosScreens
import com.google.common.util.concurrent.ParcelAndComposeHelpers

object ChoosePhotosDestination : Screen<UuidNavArgs> {
    val routePattern: String = "choose_photos_screen" + "/{uuid}"

    // The placeholder, null and empty values are wrapped in %02...%03 markers before being put into the route.
    operator fun invoke(uuid: String): Direction =
        ParcelAndComposeHelpers.toDirection(
            "choose_photos_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + encode(uuid)
                uuid == null -> "%02null%03"
                uuid.isEmpty() -> "%02%03"
                else -> encode(uuid)
            }
        )

    /**
     * Both overloads build the same route, so navArgs.uuid goes through the same marker rules as a
     * raw string.
     */
    override operator fun invoke(navArgs: UuidNavArgs): Direction = invoke(navArgs.uuid)

    // The effect handlers reach this overload by reflection, with the ParamKey their params are stored under.
    operator fun invoke(paramKey: ParamKey): Direction = invoke(paramKey.value)

    override val route: String = routePattern

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?): UuidNavArgs {
        // A null bundle counts as a missing "uuid" and ends in the exception below, so every
        // caller must pass the argument.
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
        ChoosePhotosScreens.ChoosePhotosScreen(
            hiltViewModel<ChoosePhotosViewModel>(),
            buildDependencies().require(BiometricDialogRouter::class)
        )
    }

    /**
     * This is the bare prefix; route is routePattern with "/{uuid}" added. The prefix must
     * match the literal that invoke puts at the start of the route.
     */
    override val name: String = "choose_photos_screen"
}
