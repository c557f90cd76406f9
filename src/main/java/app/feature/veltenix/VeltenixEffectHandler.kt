/*
 * Turns a navigation event from the create-profile flow into a call on the CreateProfileNavigation
 * passed in as state. Each branch handles one event type and returns. An event that matches no
 * branch throws.
 */
package app.feature.veltenix

import app.logging.Logger2
import app.navigation.bindings.CreateProfileNavigation
import app.navigation.bindings.UnitResultHandler
import app.onboarding.destinations.ChoosePhotosDestination
import app.onboarding.destinations.CreateProfileDestination
import app.params.ParamKey
import app.params.ParamStore
import app.profile.state.NavigateBack
import app.profile.state.NavigationEvent
import app.profile.state.OpenChoosePhotos
import app.profile.state.OpenCreateProfileScreen
import app.profile.state.OpenPaywall
import app.util.AppHelpers
import com.ramcosta.composedestinations.spec.Direction
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams
import user.model.SubScreenSource
import java.util.UUID

suspend fun CollectStateEffect(
  targetScreen: NavigationEvent,
  state: ItemsContinuation
) {
  if (targetScreen == NavigateBack) {
    (state as CreateProfileNavigation).navController.navigateUp()
    return
  }
  if (targetScreen is OpenCreateProfileScreen) {
    val intention = targetScreen.intention
    val navigation = state as CreateProfileNavigation
    val params = CreateProfileInputParams(intention)
    val builder = UnitResultHandler.EMPTY
    // The destination is an object whose invoke(ParamKey) builds the direction
    val destination = CreateProfileDestination::class.java.getField("INSTANCE")
      .get(CreateProfileDestination::class.java)
    val invokeMethod = CreateProfileDestination::class.java
      .getDeclaredMethod("invoke", ParamKey::class.java)
    // A fresh random key for each navigation keeps the params of separate visits apart.
    val uniqueKey = UUID.randomUUID().toString()
    val paramKey = ParamKey(uniqueKey)
    val direction = invokeMethod.invoke(destination, paramKey) as Direction
    // The params are stored under the same key that went into the direction, and this happens
    // before navigate is called.
    ParamStore.put(paramKey, params)
    Logger2.log("navigateSafe, uniqueKey = $uniqueKey, directionRoute = ${direction.route}")
    navigation.destinationsNavigator.navigate(direction, builder)
    return
  }
  if (targetScreen is OpenPaywall) {
    // Paywalls opened from this flow are always tagged with the first-profile-creation source.
    val subScreenSource = SubScreenSource.FIRST_PROFILE_CREATING
    (state as CreateProfileNavigation).paywallNavigator.openPaywall(
      subScreenSource,
      targetScreen.paywallType,
      null
    )
    return
  }
  if (targetScreen == OpenChoosePhotos) {
    AppHelpers.navigateTo(
      (state as CreateProfileNavigation).destinationsNavigator,
      ChoosePhotosDestination
    )
    return
  }
  throw NoWhenBranchMatchedException()
}
