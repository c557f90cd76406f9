/*
 * Describes one navigation destination whose route carries a required boolean path segment named
 * isOnboardingFlow. invoke turns a boolean into a Direction for that route, and argsFrom reads the
 * same key back from the Bundle into ChooseBadPhotoInputParams. The key in FULL_ROUTE, arguments
 * and argsFrom must therefore stay identical. Content builds the screen from a Hilt view model and
 * the BiometricConsentBinder required from the scope's dependencies.
 */
package app.navigation6

import androidx.hilt.navigation.compose.hiltViewModel
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import badphoto.ChooseBadPhotoContent
import app.navigation.bindings.BiometricConsentBinder
import ui.choosebadphoto.ChooseBadPhotoViewModel
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import androidx.navigation.navArgument
import fensaro.BooleanNavType
import veltenix.app.feature.veltenix.screens.choosebadphoto.ChooseBadPhotoInputParams
import route.Direction
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope

object ChooseBadPhotoScreen : Screen<ChooseBadPhotoInputParams> {

  @JvmField
  val FULL_ROUTE: String = "choose_bad_photo_screen" + "/{isOnboardingFlow}"

  override val route: String
    get() = FULL_ROUTE

  override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  override val style: ScreenStyle
    get() = ScreenStyles.Default

  override fun argsFrom(bundle: Bundle?): ChooseBadPhotoInputParams {
    // A null bundle and a missing key both end as null here, so either case reaches the exception
    // below.
    val isOnboardingFlow =
      (if (bundle != null) BooleanNavType.get(bundle, "isOnboardingFlow") else null) as Boolean?
    if (isOnboardingFlow == null) {
      throw RuntimeException("'isOnboardingFlow' argument is mandatory, but was not present!")
    }
    return ChooseBadPhotoInputParams(isOnboardingFlow)
  }

  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("isOnboardingFlow") { type = BooleanNavType })

  @Composable
  override fun ScreenScope<ChooseBadPhotoInputParams>.Content() {
    ChooseBadPhotoContent(hiltViewModel<ChooseBadPhotoViewModel>(), buildDependencies().require(BiometricConsentBinder::class))
  }

  override val name: String
    get() = "choose_bad_photo_screen"

  /**
   * Passing true yields the route text "choose_bad_photo_screen/true", which fills the
   * {isOnboardingFlow} segment of FULL_ROUTE.
   */
  operator fun invoke(isOnboardingFlow: Boolean): Direction {
    val value: String? = isOnboardingFlow.toString()
    return ParcelAndComposeHelpers.toDirection("choose_bad_photo_screen/" + (value ?: "%02null%03"))
  }
}
