/*
 * Builds a router or binder for each known route from the destination's navigator, nav controller,
 * the activity, and remembered result recipients or requests, then registers it on the scope keyed
 * by its own class. A PaywallResult recipient is remembered first for every destination and shared
 * as a one-item list. Route checks are independent if statements, and none returns early. The
 * activity comes from LocalContext, and the object keeps no state of its own.
 */
@file:OptIn(InternalComposeApi::class)

package app.nav2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.navigation2.rememberNavResultListener
import app.navigation2.rememberNavResultRequest
import app.consent.BiometricConsentResult
import app.dialog.DialogResult
import app.navigation.bindings.ActivityDialogRouter
import app.navigation.bindings.ActivityNavigatorBinder
import app.navigation.bindings.ActivityPaywallRouter
import app.navigation.bindings.BiometricConsentBinder
import app.navigation.bindings.BiometricDialogRouter
import app.navigation.bindings.ConsentPhotoBinder
import app.navigation.bindings.DialogNavRouter
import app.navigation.bindings.NavControllerBinder
import app.navigation.bindings.NavControllerDialogRouter
import app.navigation.bindings.NavigatorDialogRouter
import app.navigation.bindings.PaywallDestinationBinder
import app.navigation.bindings.PaywallNavigationHost
import app.navigation.bindings.ResultDialogRouter
import app.navigation.bindings.ResultNavigatorHolder
import app.navigation.biometric.BiometricConsentDestination
import app.navigation.core.DialogDestination
import app.navigation5.Paywall01Screen
import app.navigation6.DorbeTiaScreen
import app.navigation6.ChooseBadPhotoScreen
import app.navigation6.ChooseFacesScreen
import app.navigation6.ChooseProfileScreen
import app.navigation6.VeltenixScreen
import app.navigation6.ReshootsScreen
import app.onboarding.destinations.ChoosePhotosDestination
import app.onboarding.destinations.CreateProfileDestination
import app.onboarding.destinations.GenderDestination
import navigation.DependencyScope
import purchase.PaywallResult

/**
 * Registers the dependencies of the screen whose route matches the current destination.
 * The composer group calls wrap the inlined composable helper calls.
 */
internal object ScreenEffects : Function3<DependencyScope, Composer, Int, Unit> {
    /**
     * Registration happens directly in the composition body, so it runs again on every pass that
     * is not skipped.
     */
    override fun invoke(scope: DependencyScope, composer: Composer, changed: Int) {
        // If neither bit 2 nor bit 4 is set, dirty gains 4 when changed(scope) returns true and 2
        // otherwise. For example, changed = 0 with changed(scope) false gives dirty = 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // The body is skipped only when dirty and 0x13 equals 18 (bits 16 and 2 set, bit 1 clear)
        // and the composer is skipping. For example, dirty = 18 qualifies but dirty = 20 does not.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The !! makes a null result from findActivity throw before any group is started.
        val activity = findActivity(composer.consume(LocalContext) as Context)!!
        // Every startReplaceGroup(key) is closed by a later endReplaceGroup(), even around branches
        // that do not run, so the group sequence is the same whichever route is current.
        composer.startReplaceGroup(-57045674)
        // This recipient is remembered for every destination, not just paywall-related ones, so
        // its slot exists whatever the current route is. It is keyed by this entry,
        // Paywall01Screen and PaywallResult.
        val paywallResultRecipient =
            rememberNavResultListener(scope.destinationScope.navBackStackEntry, Paywall01Screen::class.java, PaywallResult::class.java, composer)
        composer.endReplaceGroup()
        // This single list is passed to all five binders here that take paywall recipients:
        // ActivityPaywallRouter, PaywallNavigationHost, PaywallDestinationBinder,
        // ConsentPhotoBinder and NavControllerBinder.
        val paywallNavigationDestinations = listOf(paywallResultRecipient)
        // Every check below reads destination.route from this one scope, so all comparisons in a
        // call see the same route.
        val destinationScope = scope.destinationScope
        composer.startReplaceGroup(-2079329258)
        // The comparison uses ==, so the route must equal the literal exactly. An unmatched route
        // registers nothing, but its outer group is still opened and closed.
        if (destinationScope.destination.route == "onboarding_get_started_screen") {
            val navigator = destinationScope.destinationsNavigator
            // The same key wraps every rememberNavResultListener call in this method, and one
            // other key wraps every rememberNavResultRequest call.
            composer.startReplaceGroup(-57045674)
            val onDeeplinkAdvertCheck =
                rememberNavResultListener(destinationScope.navBackStackEntry, DialogDestination::class.java, DialogResult::class.java, composer)
            composer.endReplaceGroup()
            // The router takes this entry's navigator, the DialogResult recipient and the
            // activity, and is registered with NavigatorDialogRouter::class as its key.
            val dialogRouter = NavigatorDialogRouter(navigator, onDeeplinkAdvertCheck, activity)
            scope.registerDependency(NavigatorDialogRouter::class, dialogRouter)
        }
        composer.endReplaceGroup()
        // This branch makes no composer calls, so it sits outside any replace group.
        if (destinationScope.destination.route == "onboarding_values_screen") {
            val navigator = destinationScope.destinationsNavigator
            // Only the activity and the navigator are needed here, so nothing is remembered for
            // this route.
            val handler = ActivityNavigatorBinder(activity, navigator)
            scope.registerDependency(ActivityNavigatorBinder::class, handler)
        }
        composer.startReplaceGroup(-2079312499)
        if (destinationScope.destination.route == "settings_screen") {
            val navigator = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-57045674)
            val onDeeplinkAdvertCheck =
                rememberNavResultListener(destinationScope.navBackStackEntry, DialogDestination::class.java, DialogResult::class.java, composer)
            composer.endReplaceGroup()
            // Besides the DialogResult recipient, the settings router receives the shared list
            // holding the PaywallResult recipient remembered at the top for this same entry.
            val paywallRouter = ActivityPaywallRouter(activity, navigator, onDeeplinkAdvertCheck, paywallNavigationDestinations)
            scope.registerDependency(ActivityPaywallRouter::class, paywallRouter)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2079300974)
        if (destinationScope.destination.route == "biometric_consent_screen") {
            composer.startReplaceGroup(-1438511562)
            // Result requests take the current entry and the nav controller, while result
            // recipients take the entry plus a destination type and a result type.
            val resultRequest = rememberNavResultRequest(
                destinationScope.navBackStackEntry,
                BiometricConsentResult::class.java,
                destinationScope.navController,
                composer
            )
            composer.endReplaceGroup()
            // The consent screen holds a BiometricConsentResult request, while the
            // ChooseBadPhotoScreen, ChoosePhotosDestination and ReshootsScreen routes remember
            // recipients for that result type, keyed by BiometricConsentDestination.
            val navigator = ResultNavigatorHolder(resultRequest)
            scope.registerDependency(ResultNavigatorHolder::class, navigator)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2079294929)
        // This route remembers two recipients, each in its own group: BiometricConsentResult from
        // BiometricConsentDestination, and a boxed Boolean from DorbeTiaScreen.
        if (destinationScope.destination.route == ChooseBadPhotoScreen.FULL_ROUTE) {
            val navigator = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-57045674)
            val listener = rememberNavResultListener(
                destinationScope.navBackStackEntry,
                BiometricConsentDestination::class.java,
                BiometricConsentResult::class.java,
                composer
            )
            composer.endReplaceGroup()
            composer.startReplaceGroup(-57045674)
            // Boolean::class.javaObjectType is java.lang.Boolean, the boxed class, whereas
            // Boolean::class.java would be the primitive boolean class; the DorbeTiaScreen request
            // below uses the same boxed type.
            val listener2 = rememberNavResultListener(
                destinationScope.navBackStackEntry,
                DorbeTiaScreen::class.java,
                Boolean::class.javaObjectType,
                composer
            )
            composer.endReplaceGroup()
            val consentDialogRouter =
                BiometricConsentBinder(navigator, listener, listener2, activity)
            scope.registerDependency(BiometricConsentBinder::class, consentDialogRouter)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2079279075)
        // This route remembers a Boolean result request, whose type matches the DorbeTiaScreen
        // recipients remembered for ChooseBadPhotoScreen and ReshootsScreen. It also remembers a
        // DialogResult recipient.
        if (destinationScope.destination.route == DorbeTiaScreen.FULL_ROUTE) {
            // Despite their names, result and result2 hold the nav controller and the navigator,
            // not results.
            val result = destinationScope.navController
            val result2 = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-1438511562)
            val result3 = rememberNavResultRequest(
                destinationScope.navBackStackEntry,
                Boolean::class.javaObjectType,
                destinationScope.navController,
                composer
            )
            composer.endReplaceGroup()
            composer.startReplaceGroup(-57045674)
            val onDeeplinkAdvertCheck =
                rememberNavResultListener(destinationScope.navBackStackEntry, DialogDestination::class.java, DialogResult::class.java, composer)
            composer.endReplaceGroup()
            // The host takes both the nav controller and the navigator of the same entry, the
            // Boolean result request, and the shared paywall recipient list.
            val paywallNavigationHost = PaywallNavigationHost(
                navController = result,
                destinationsNavigator = result2,
                resultNavigator = result3,
                activity = activity,
                dialogResultRecipient = onDeeplinkAdvertCheck,
                paywallResultRecipients = paywallNavigationDestinations
            )
            scope.registerDependency(PaywallNavigationHost::class, paywallNavigationHost)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2079263750)
        // This route and the GenderDestination and CreateProfileDestination routes are compared
        // with routePattern rather than FULL_ROUTE.
        if (destinationScope.destination.route == ChoosePhotosDestination.routePattern) {
            val navigator = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-57045674)
            val listener = rememberNavResultListener(
                destinationScope.navBackStackEntry,
                BiometricConsentDestination::class.java,
                BiometricConsentResult::class.java,
                composer
            )
            composer.endReplaceGroup()
            composer.startReplaceGroup(-57045674)
            val onDeeplinkAdvertCheck =
                rememberNavResultListener(destinationScope.navBackStackEntry, DialogDestination::class.java, DialogResult::class.java, composer)
            composer.endReplaceGroup()
            // Named arguments show the order the router expects: navigator, biometric consent
            // recipient, dialog recipient, then activity.
            val dialogRouter = BiometricDialogRouter(
                destinationsNavigator = navigator,
                biometricConsentAcceptanceResultRecipient = listener,
                dialogResultRecipient = onDeeplinkAdvertCheck,
                activity = activity
            )
            scope.registerDependency(BiometricDialogRouter::class, dialogRouter)
        }
        composer.endReplaceGroup()
        // Like the values route, this branch makes no composer calls, so no replace group
        // surrounds it.
        if (destinationScope.destination.route == GenderDestination.routePattern) {
            val navigator = destinationScope.destinationsNavigator
            val handler = PaywallDestinationBinder(navigator, paywallNavigationDestinations, activity)
            scope.registerDependency(PaywallDestinationBinder::class, handler)
        }
        composer.startReplaceGroup(-2079239997)
        if (destinationScope.destination.route == CreateProfileDestination.routePattern) {
            val navController = destinationScope.navController
            val navigator = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-57045674)
            val onDeeplinkAdvertCheck =
                rememberNavResultListener(destinationScope.navBackStackEntry, DialogDestination::class.java, DialogResult::class.java, composer)
            composer.endReplaceGroup()
            // The nav controller is the last argument, after the navigator, the DialogResult
            // recipient and the activity.
            val dialogRouter = DialogNavRouter(navigator, onDeeplinkAdvertCheck, activity, navController)
            scope.registerDependency(DialogNavRouter::class, dialogRouter)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2079228410)
        if (destinationScope.destination.route == ReshootsScreen.FULL_ROUTE) {
            val navigator = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-57045674)
            // Despite its name, dialogRouter holds the BiometricConsentResult recipient, not a
            // router; it becomes the third argument of ConsentPhotoBinder.
            val dialogRouter = rememberNavResultListener(
                destinationScope.navBackStackEntry,
                BiometricConsentDestination::class.java,
                BiometricConsentResult::class.java,
                composer
            )
            composer.endReplaceGroup()
            composer.startReplaceGroup(-57045674)
            val listener = rememberNavResultListener(
                destinationScope.navBackStackEntry,
                DorbeTiaScreen::class.java,
                Boolean::class.javaObjectType,
                composer
            )
            composer.endReplaceGroup()
            // The binder gets both recipients of this route and the shared paywall list, but not
            // the nav controller.
            val photoBinder = ConsentPhotoBinder(navigator, activity, dialogRouter, listener, paywallNavigationDestinations)
            scope.registerDependency(ConsentPhotoBinder::class, photoBinder)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2079211032)
        if (destinationScope.destination.route == VeltenixScreen.FULL_ROUTE) {
            val navigator = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-57045674)
            val onDeeplinkAdvertCheck =
                rememberNavResultListener(destinationScope.navBackStackEntry, DialogDestination::class.java, DialogResult::class.java, composer)
            composer.endReplaceGroup()
            // VeltenixScreen needs only the navigator, a DialogResult recipient and the activity.
            val handler = ActivityDialogRouter(navigator, onDeeplinkAdvertCheck, activity)
            scope.registerDependency(ActivityDialogRouter::class, handler)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2079201507)
        // Paywall01Screen is compared with route rather than FULL_ROUTE. Its PaywallResult request
        // matches the recipient remembered at the top of this method, which is keyed by
        // Paywall01Screen and PaywallResult.
        if (destinationScope.destination.route == Paywall01Screen.route) {
            val navigator = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-57045674)
            val onDeeplinkAdvertCheck =
                rememberNavResultListener(destinationScope.navBackStackEntry, DialogDestination::class.java, DialogResult::class.java, composer)
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1438511562)
            val result4 = rememberNavResultRequest(
                destinationScope.navBackStackEntry,
                PaywallResult::class.java,
                destinationScope.navController,
                composer
            )
            composer.endReplaceGroup()
            // Unlike most routers here, ResultDialogRouter is built without the activity.
            val resultDialogRouter = ResultDialogRouter(navigator, result4, onDeeplinkAdvertCheck)
            scope.registerDependency(ResultDialogRouter::class, resultDialogRouter)
        }
        composer.endReplaceGroup()
        if (destinationScope.destination.route == ChooseFacesScreen.FULL_ROUTE) {
            val navController = destinationScope.navController
            val navigator = destinationScope.destinationsNavigator
            // This branch makes no composer calls, and it passes the nav controller before the
            // navigator.
            val navControllerBinder = NavControllerBinder(navController, navigator, activity, paywallNavigationDestinations)
            scope.registerDependency(NavControllerBinder::class, navControllerBinder)
        }
        // This branch wraps only its recipient call in a group; the if itself sits outside any
        // replace group.
        if (destinationScope.destination.route == ChooseProfileScreen.FULL_ROUTE) {
            val navController = destinationScope.navController
            val navigator = destinationScope.destinationsNavigator
            composer.startReplaceGroup(-57045674)
            val onDeeplinkAdvertCheck =
                rememberNavResultListener(destinationScope.navBackStackEntry, DialogDestination::class.java, DialogResult::class.java, composer)
            composer.endReplaceGroup()
            // The argument order matches DialogNavRouter: navigator, DialogResult recipient,
            // activity, then nav controller.
            val dialogRouter = NavControllerDialogRouter(navigator, onDeeplinkAdvertCheck, activity, navController)
            scope.registerDependency(NavControllerDialogRouter::class, dialogRouter)
        }
    }
}
