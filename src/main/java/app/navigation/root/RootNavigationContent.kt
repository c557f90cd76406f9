package app.navigation.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.nav2.ScreenContentFunction
import app.nav2.MainActivityEffects
import app.deeplink.DeepLinkHandler
import app.navigation5.Paywall01Screen
import app.prefs.NavigationPrefs
import route.ScreenStyles
import screenstate.rememberScreenStateHolder

/**
 * The main activity's screens: one nav controller and the root nav host (ScreenContentFunction
 * picks the flow to start at from [navigationPrefs]). [onDeeplinkHandled] runs once the host is
 * composed.
 */
@Composable
fun RootNavigationContent(navigationPrefs: NavigationPrefs, deeplinkNavigator: Any?, onDeeplinkHandled: () -> Unit) {
    // The paywall's style is given at run time, before the host reads it.
    Paywall01Screen.styleValue = ScreenStyles.Default
    val navController = rememberNavController()
    val stateHolder = rememberScreenStateHolder()
    val content = remember(navigationPrefs, stateHolder, navController) {
        ScreenContentFunction(navigationPrefs, stateHolder, navController)
    }
    content.invoke(currentComposer, 0)
    MainActivityEffects(navController, deeplinkNavigator as DeepLinkHandler)
    LaunchedEffect(navController) { onDeeplinkHandled() }
}
