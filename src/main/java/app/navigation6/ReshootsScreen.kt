/*
 * Describes a destination whose single argument is an optional boolean passed as a query parameter
 * rather than a path segment. invoke writes the value after "?shouldShowPaywallOnStart=", and
 * argsFrom reads it back into ReshootsInputParams. Because the argument is declared nullable, the
 * absence of a value is carried through as null instead of failing. Content supplies a Hilt
 * ReshootsViewModel and the ConsentPhotoBinder from the scope's dependencies.
 */
package app.navigation6

import androidx.hilt.navigation.compose.hiltViewModel
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import androidx.navigation.navArgument
import fensaro.BooleanNavType
import veltenix.app.feature.veltenix.screens.reshoots.ReshootsInputParams
import reshootlist.ReshootsContent
import app.veltenix.events.ReshootsViewModel
import app.navigation.bindings.ConsentPhotoBinder
import route.Direction
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope

object ReshootsScreen : Screen<ReshootsInputParams> {

  @JvmField
  val FULL_ROUTE: String = "reshoots_screen" + "?shouldShowPaywallOnStart={shouldShowPaywallOnStart}"

  override val route: String
    get() = FULL_ROUTE

  override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  override val style: ScreenStyle
    get() = ScreenStyles.Default

  override fun argsFrom(bundle: Bundle?): ReshootsInputParams {
    // Unlike the path-argument screens, a missing value is not an error: a null bundle or an
    // absent key yields ReshootsInputParams(null).
    val shouldShowPaywallOnStart =
      (if (bundle != null) BooleanNavType.get(bundle, "shouldShowPaywallOnStart") else null) as Boolean?
    return ReshootsInputParams(shouldShowPaywallOnStart)
  }

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("shouldShowPaywallOnStart") {
        type = BooleanNavType
        // This lets the navigation argument hold null, matching the Boolean? that invoke accepts
        // and argsFrom returns.
        nullable = true
      }
    )

  @Composable
  override fun ScreenScope<ReshootsInputParams>.Content() {
    ReshootsContent(hiltViewModel<ReshootsViewModel>(), buildDependencies().require(ConsentPhotoBinder::class))
  }

  override val name: String
    get() = "reshoots_screen"

  operator fun invoke(shouldShowPaywallOnStart: Boolean?): Direction {
    // A null argument becomes the marker string, while false gives
    // "reshoots_screen?shouldShowPaywallOnStart=false".
    val value = shouldShowPaywallOnStart?.toString() ?: "%02null%03"
    return ParcelAndComposeHelpers.toDirection("reshoots_screen?shouldShowPaywallOnStart=" + value)
  }
}
