package app.nav2

import android.content.Context
import androidx.compose.ui.platform.LocalContext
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
import purchase.PaywallResult

/**
 * Registers the dependencies of the screen whose route matches the current destination.
 * The composer group calls wrap the inlined composable helper calls.
 */
internal object ScreenEffects : Function3<O8.a_2, T.o_2, Int, Unit> {
    /**
     * changed carries the caller's change bits for scope; mask 6 (bits 2 and 4) is filled in here
     * when the caller left both clear.
     */
    override fun invoke(scope: O8.a_2, composer: T.o_2, changed: Int) {
        // If neither bit 2 nor bit 4 is set, dirty gains 4 when f(scope) returns true and 2
        // otherwise. For example, changed = 0 with f false gives dirty = 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        // The body is skipped only when dirty and 0x13 equals 18 (bits 16 and 2 set, bit 1 clear)
        // and x() also returns true. For example, dirty = 18 qualifies but dirty = 20 does not.
        if ((dirty and 0x13) == 18 && composer.x()) {
            composer.K()
            return
        }
        // The !! throws if the lookup on the composition's Context returns null. Every binder
        // below receives this activity.
        val activity = com.google.common.util.concurrent.q_2.I(composer.k(LocalContext) as Context)!!
        // Every Q(key) is closed by a later p(false), even around branches that do not run, so the
        // group sequence is the same whichever route is current.
        composer.Q(-57045674)
        val paywallResultRecipient =
            D8.c_2.X(scope.a.J(), Paywall01Screen::class.java, PaywallResult::class.java, composer)
        composer.p(false)
        // This one list is shared by the settings, analyze-photo, gender, reshoots and
        // choose-faces binders, so all of them hold the same recipient.
        val paywallNavigationDestinations = listOf(paywallResultRecipient)
        val destinationScope = scope.a
        composer.Q(-2079329258)
        // Each branch compares the exact route string and none returns early, so a route matched
        // by two branches would register both binders.
        if (destinationScope.o0().a() == "onboarding_get_started_screen") {
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val onDeeplinkAdvertCheck =
                D8.c_2.X(destinationScope.J(), DialogDestination::class.java, DialogResult::class.java, composer)
            composer.p(false)
            val dialogRouter = NavigatorDialogRouter(navigator, onDeeplinkAdvertCheck, activity)
            // Each binder is stored with its own class as the key.
            scope.a(NavigatorDialogRouter::class, dialogRouter)
        }
        composer.p(false)
        // This branch makes no composer calls, so it sits outside any Q/p group.
        if (destinationScope.o0().a() == "onboarding_values_screen") {
            val navigator = destinationScope.B0()
            val handler = ActivityNavigatorBinder(activity, navigator)
            scope.a(ActivityNavigatorBinder::class, handler)
        }
        composer.Q(-2079312499)
        if (destinationScope.o0().a() == "settings_screen") {
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val onDeeplinkAdvertCheck =
                D8.c_2.X(destinationScope.J(), DialogDestination::class.java, DialogResult::class.java, composer)
            composer.p(false)
            val paywallRouter = ActivityPaywallRouter(activity, navigator, onDeeplinkAdvertCheck, paywallNavigationDestinations)
            scope.a(ActivityPaywallRouter::class, paywallRouter)
        }
        composer.p(false)
        composer.Q(-2079300974)
        if (destinationScope.o0().a() == "biometric_consent_screen") {
            composer.Q(-1438511562)
            // Result requests (V) take the current entry and N, while result recipients (X) take J
            // plus a destination type and a result type.
            val resultRequest = D8.c_2.V(
                destinationScope.o0(),
                BiometricConsentResult::class.java,
                destinationScope.N(),
                composer
            )
            composer.p(false)
            val navigator = ResultNavigatorHolder(resultRequest)
            scope.a(ResultNavigatorHolder::class, navigator)
        }
        composer.p(false)
        composer.Q(-2079294929)
        // Two recipients are created here, consent first and analyze-photo second. Their groups
        // share the key -57045674 and are told apart only by position, so keep this order.
        if (destinationScope.o0().a() == ChooseBadPhotoScreen.ROUTE) {
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val listener = D8.c_2.X(
                destinationScope.J(),
                BiometricConsentDestination::class.java,
                BiometricConsentResult::class.java,
                composer
            )
            composer.p(false)
            composer.Q(-57045674)
            val listener2 = D8.c_2.X(
                destinationScope.J(),
                DorbeTiaScreen::class.java,
                Boolean::class.javaObjectType,
                composer
            )
            composer.p(false)
            val consentDialogRouter =
                BiometricConsentBinder(navigator, listener, listener2, activity)
            scope.a(BiometricConsentBinder::class, consentDialogRouter)
        }
        composer.p(false)
        composer.Q(-2079279075)
        if (destinationScope.o0().a() == DorbeTiaScreen.ROUTE) {
            val result = destinationScope.N()
            val result2 = destinationScope.B0()
            composer.Q(-1438511562)
            // This uses java.lang.Boolean rather than the primitive class, matching the recipients
            // created in the choose-bad-photo and reshoots branches.
            val result3 = D8.c_2.V(
                destinationScope.o0(),
                Boolean::class.javaObjectType,
                destinationScope.N(),
                composer
            )
            composer.p(false)
            composer.Q(-57045674)
            val onDeeplinkAdvertCheck =
                D8.c_2.X(destinationScope.J(), DialogDestination::class.java, DialogResult::class.java, composer)
            composer.p(false)
            // The host takes both N and B0 of the same entry, the Boolean result request, and the
            // shared paywall recipient list.
            val paywallNavigationHost = PaywallNavigationHost(
                rootNavController = result,
                rootNavigator = result2,
                result = result3,
                activity = activity,
                onDeeplinkAdvertCheck = onDeeplinkAdvertCheck,
                appPaywallDestinations = paywallNavigationDestinations
            )
            scope.a(PaywallNavigationHost::class, paywallNavigationHost)
        }
        composer.p(false)
        composer.Q(-2079263750)
        if (destinationScope.o0().a() == ChoosePhotosDestination.routePattern) {
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val listener = D8.c_2.X(
                destinationScope.J(),
                BiometricConsentDestination::class.java,
                BiometricConsentResult::class.java,
                composer
            )
            composer.p(false)
            composer.Q(-57045674)
            val onDeeplinkAdvertCheck =
                D8.c_2.X(destinationScope.J(), DialogDestination::class.java, DialogResult::class.java, composer)
            composer.p(false)
            val dialogRouter = BiometricDialogRouter(
                navigator = navigator,
                biometricConsentListener = listener,
                reshootsListener = onDeeplinkAdvertCheck,
                activity = activity
            )
            scope.a(BiometricDialogRouter::class, dialogRouter)
        }
        composer.p(false)
        if (destinationScope.o0().a() == GenderDestination.routePattern) {
            val navigator = destinationScope.B0()
            val handler = PaywallDestinationBinder(navigator, paywallNavigationDestinations, activity)
            scope.a(PaywallDestinationBinder::class, handler)
        }
        composer.Q(-2079239997)
        if (destinationScope.o0().a() == CreateProfileDestination.routePattern) {
            val navController = destinationScope.N()
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val onDeeplinkAdvertCheck =
                D8.c_2.X(destinationScope.J(), DialogDestination::class.java, DialogResult::class.java, composer)
            composer.p(false)
            val dialogRouter = DialogNavRouter(navigator, onDeeplinkAdvertCheck, activity, navController)
            scope.a(DialogNavRouter::class, dialogRouter)
        }
        composer.p(false)
        composer.Q(-2079228410)
        if (destinationScope.o0().a() == ReshootsScreen.ROUTE) {
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val dialogRouter = D8.c_2.X(
                destinationScope.J(),
                BiometricConsentDestination::class.java,
                BiometricConsentResult::class.java,
                composer
            )
            composer.p(false)
            composer.Q(-57045674)
            val listener = D8.c_2.X(
                destinationScope.J(),
                DorbeTiaScreen::class.java,
                Boolean::class.javaObjectType,
                composer
            )
            composer.p(false)
            val photoBinder = ConsentPhotoBinder(navigator, activity, dialogRouter, listener, paywallNavigationDestinations)
            scope.a(ConsentPhotoBinder::class, photoBinder)
        }
        composer.p(false)
        composer.Q(-2079211032)
        if (destinationScope.o0().a() == VeltenixScreen.ROUTE) {
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val onDeeplinkAdvertCheck =
                D8.c_2.X(destinationScope.J(), DialogDestination::class.java, DialogResult::class.java, composer)
            composer.p(false)
            val handler = ActivityDialogRouter(navigator, onDeeplinkAdvertCheck, activity)
            scope.a(ActivityDialogRouter::class, handler)
        }
        composer.p(false)
        composer.Q(-2079201507)
        if (destinationScope.o0().a() == Paywall01Screen.ROUTE) {
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val onDeeplinkAdvertCheck =
                D8.c_2.X(destinationScope.J(), DialogDestination::class.java, DialogResult::class.java, composer)
            composer.p(false)
            composer.Q(-1438511562)
            // The paywall screen answers with a PaywallResult, the same type the recipient at the
            // top of this function listens for.
            val result4 = D8.c_2.V(
                destinationScope.o0(),
                PaywallResult::class.java,
                destinationScope.N(),
                composer
            )
            composer.p(false)
            val resultDialogRouter = ResultDialogRouter(navigator, result4, onDeeplinkAdvertCheck)
            scope.a(ResultDialogRouter::class, resultDialogRouter)
        }
        composer.p(false)
        // This branch makes no composer calls, so it opens no group.
        if (destinationScope.o0().a() == ChooseFacesScreen.ROUTE) {
            val navController = destinationScope.N()
            val navigator = destinationScope.B0()
            val navControllerBinder = NavControllerBinder(navController, navigator, activity, paywallNavigationDestinations)
            scope.a(NavControllerBinder::class, navControllerBinder)
        }
        if (destinationScope.o0().a() == ChooseProfileScreen.ROUTE) {
            val navController = destinationScope.N()
            val navigator = destinationScope.B0()
            composer.Q(-57045674)
            val onDeeplinkAdvertCheck =
                D8.c_2.X(destinationScope.J(), DialogDestination::class.java, DialogResult::class.java, composer)
            composer.p(false)
            val dialogRouter = NavControllerDialogRouter(navigator, onDeeplinkAdvertCheck, activity, navController)
            scope.a(NavControllerDialogRouter::class, dialogRouter)
        }
    }
}
