/*
 * Turns each ChoosePhotosEvent into one navigation action on the bound host: going back, opening
 * the paywall, going to the photo-choosing or profile-choosing destination, or opening reshoots.
 * For the two parameterized destinations, the input params are saved in ParamStore under a fresh
 * random UUID key, and the route receives only that key. The receiving screen therefore has to
 * look its params up by key. Each forward navigation also passes either a result handler or a
 * pop-up configuration.
 */
package app.uploadflow

import app.navigation.bindings.NavControllerBinder
import app.navigation.bindings.UnitResultHandler
import app.navigation.graph.findRootNavGraph
import navigation.PopUpToConfigurer
import app.choosephotos.CreateProfileAndStartVeltenix
import app.logging.Logger2
import app.navigation6.ChooseProfileScreen
import app.navigation6.ReshootsScreen
import app.onboarding.destinations.ChoosePhotosDestination
import app.params.ParamKey
import app.params.ParamStore
import app.badphoto.BackEvent
import app.badphoto.ChoosePhotosEvent
import app.badphoto.FaceSelected
import app.badphoto.OpenReshoots
import app.badphoto.PaywallEvent
import app.badphoto.PhotosSelected
import route.Direction
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import veltenix.app.feature.veltenix.screens.chooseprofile.ChooseProfileInputParams
import user.model.SubScreenSource
import java.util.UUID

class NavigationEventHandler(private val host: NavControllerBinder) {

    suspend fun handle(value: ChoosePhotosEvent) {
        // BackEvent and OpenReshoots are matched by equality as single objects, while the other
        // events are matched by type and carry data.
        if (value == BackEvent) {
            host.activityNavigator.navigateBack()
        } else if (value is PaywallEvent) {
            // The paywall opens for the onboarding source with the event's paywall type and no
            // extra arguments.
            host.paywallNavigator.openPaywall(
                subScreenSource = SubScreenSource.ONBOARDING,
                configVariation = value.paywallType,
                arguments = null
            )
        } else if (value is PhotosSelected) {
            // The uploaded photo info and the chosen faces are wrapped as the create-profile input
            // for the photo-choosing destination.
            val params = ChoosePhotosInputParams(
                CreateProfileAndStartVeltenix(
                    value.uploadedBadPhotoInfo,
                    value.selectedFaces
                )
            )
            // The destination object's invoke(String) is looked up reflectively and given the key's value.
            val destinationObject = ChoosePhotosDestination::class.java.getField("INSTANCE").get(ChoosePhotosDestination::class.java)
            val invokeMethod = ChoosePhotosDestination::class.java.getDeclaredMethod("invoke", String::class.java)
            // A new UUID per event gives each navigation its own key, so repeated selections store
            // their params under different entries.
            val uuid = UUID.randomUUID()
            val uniqueKey = uuid.toString()
            val paramKey = ParamKey(uniqueKey)
            val destination = invokeMethod.invoke(destinationObject, paramKey.value) as Direction
            // Params are stored before navigate is called, so the key in the route already has an
            // entry.
            ParamStore.saveParams(paramKey, params)
            Logger2.log("navigateSafe, uniqueKey = $uniqueKey, directionRoute = ${destination.route}")
            // This branch passes handler2, while the face branch below passes handler1.
            host.destinationsNavigator.navigate(destination, UnitResultHandler.handler2)
        } else if (value == OpenReshoots) {
            // Reshoots opens without the paywall on start, in place of everything on the back stack.
            val direction = ReshootsScreen(shouldShowPaywallOnStart = false)
            // Because inclusive is true, the root graph itself is popped as well as everything
            // above it.
            val handler: PopUpToConfigurer.() -> Unit = { popUpTo(host.navController.findRootNavGraph()) { inclusive = true } }
            host.destinationsNavigator.navigate(direction, handler)
        } else {
            // Any event type not handled by the branches above throws
            // NoWhenBranchMatchedException.
            if (value !is FaceSelected) {
                throw NoWhenBranchMatchedException()
            }
            // The profile chooser receives the photo info, the one selected face and the total
            // face count.
            val params = ChooseProfileInputParams(
                value.uploadedBadPhotoInfo,
                value.selectedFace,
                value.facesCount
            )
            // The destination object's invoke(String) is looked up reflectively and given the key's value.
            val destinationObject = ChooseProfileScreen::class.java.getField("INSTANCE").get(ChooseProfileScreen::class.java)
            val invokeMethod = ChooseProfileScreen::class.java.getDeclaredMethod("invoke", String::class.java)
            val uuid = UUID.randomUUID()
            val uniqueKey = uuid.toString()
            val paramKey = ParamKey(uniqueKey)
            val destination = invokeMethod.invoke(destinationObject, paramKey.value) as Direction
            ParamStore.saveParams(paramKey, params)
            Logger2.log("navigateSafe, uniqueKey = $uniqueKey, directionRoute = ${destination.route}")
            // The same key-then-store-then-navigate order as the photos branch, but with handler1.
            host.destinationsNavigator.navigate(destination, UnitResultHandler.handler1)
        }
    }
}
