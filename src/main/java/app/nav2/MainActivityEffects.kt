package app.nav2

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.deeplink.DeepLinkHandler
import app.update.ui.AppUpdateDialogs
import app.update.ui.InstallRequest
import appupdate.AppUpdateViewModel
import navigation.DirectionNavigator

/**
 * The main activity's effects on the root nav controller: the app status view model's effects
 * (UiEventHandler: the hard-update, geo-blocked, broken-app and legal-updates screens, the store,
 * the update flows), its update dialog and notification (AppUpdateDialogs) and the deep-link actions
 * of [deeplinkNavigator] (CollectDeepLinkFlow).
 */
@Composable
internal fun MainActivityEffects(navController: NavHostController, deeplinkNavigator: DeepLinkHandler) {
    val activity = findActivity(LocalContext.current) as ComponentActivity
    val viewModel: AppUpdateViewModel = hiltViewModel(activity)
    val immediateUpdate = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
    val flexibleUpdate = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
    LaunchedEffect(viewModel, navController) {
        val handler = UiEventHandler(activity, activity, {}, DirectionNavigator(navController), immediateUpdate, flexibleUpdate)
        viewModel.effects.collect { handler.handle(it as InstallRequest) }
    }
    val state by viewModel.state.collectAsState()
    AppUpdateDialogs(state, viewModel)
    // The deep-link actions are collected while the activity is started (CollectDeepLinkFlow).
    LaunchedEffect(deeplinkNavigator, navController) { LifecycleStateCollector(deeplinkNavigator, activity, navController).collectState() }
}
