/*
 * Describes a navigation destination keyed by one string path segment, uuid, carried in
 * UuidNavArgs. invoke encodes the uuid into route text and wraps it as a Direction, and argsFrom
 * recovers the uuid from the Bundle. The "uuid" key must match across FULL_ROUTE, arguments and
 * argsFrom. Content hands ChooseFacesContent a Hilt UploadFlowViewModel and the
 * NavControllerBinder required from the scope's dependencies.
 */
package app.navigation6

import androidx.hilt.navigation.compose.hiltViewModel
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import args.UuidNavArgs
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import androidx.navigation.navArgument
import androidx.navigation.NavType
import route.Direction
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope
import uikit.ChooseFacesContent
import android.net.Uri.encode
import uploadflow.UploadFlowViewModel
import app.navigation.bindings.NavControllerBinder

object ChooseFacesScreen : Screen<UuidNavArgs> {

  @JvmField
  val FULL_ROUTE: String = "choose_faces_screen" + "/{uuid}"

  // Placeholder, null and empty values are written as marker strings instead of the encoded value.
  operator fun invoke(uuid: String): Direction {
    // Uri.encode escapes reserved characters so the value stays one path segment; for example
    // "a/b" becomes "a%2Fb".
    val encoded = when {
      "{uuid}" == uuid -> "%02def%03" + encode(uuid)
      uuid == null -> "%02null%03"
      uuid.isEmpty() -> "%02%03"
      else -> encode(uuid)
    }
    return ParcelAndComposeHelpers.toDirection("choose_faces_screen/" + encoded)
  }

  /**
   * Callers holding a UuidNavArgs get the same Direction as passing its uuid string directly.
   */
  override operator fun invoke(navArgs: UuidNavArgs): Direction = this.invoke(navArgs.uuid)

  override val route: String
    get() = FULL_ROUTE

  override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  override val style: ScreenStyle
    get() = ScreenStyles.Default

  override fun argsFrom(bundle: Bundle?): UuidNavArgs {
    // A missing bundle is treated like a missing key and leads to the exception below.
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
    ChooseFacesContent(hiltViewModel<UploadFlowViewModel>(), buildDependencies().require(NavControllerBinder::class))
  }

  override val name: String
    get() = "choose_faces_screen"
}
