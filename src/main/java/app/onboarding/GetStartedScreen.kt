/*
 * Shows the get-started screen and wires it to its view model. OnBoardingScreen takes no
 * arguments; its content gets the Hilt view model, ties a notifications-permission launcher to an
 * ActionCallback, looks up the NavigatorDialogRouter, then hands all three to
 * PermissionRequestPanel. The panel collects state and effects, passes each effect with the
 * router, context and callback to LoginEffectHandler, and sends dialog answers and back presses to
 * the view model. GetStartedLayout only draws the state and reports taps as actions.
 */
package app.onboarding

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.core.ActionCallback
import app.dialog.DialogResult
import app.navigation.bindings.NavigatorDialogRouter
import app.navigation6.Screen
import app.onboarding.model.LoginEvent
import app.onboarding.model.OnboardingAction
import app.onboarding.model.OnboardingActionBack
import app.onboarding.model.OnboardingActionLegal
import app.onboarding.model.OnboardingActionLoginFailure
import app.onboarding.model.OnboardingActionPrivacy
import app.onboarding.model.OnboardingActionStart
import app.onboarding.model.OnboardingState
import app.onboarding.model.PermissionToggleEvent
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope
import veltenix.app.R

/**
 * The get-started screen: terms and privacy links and the start button that accepts both and
 * signs in. Its effect sink is the NavigatorDialogRouter registered for this route.
 */
object OnBoardingScreen : Screen<Unit> {
    /**
     * Name equals route because the route has no placeholders: with an empty arguments list,
     * Screen.invoke(Unit) replaces nothing and returns Direction("onboarding_get_started_screen").
     */
    override val route: String = "onboarding_get_started_screen"

    override val name: String = route

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun ScreenScope<Unit>.Content() {
        val viewModel: OnboardingViewModel = hiltViewModel()
        // The notifications permission prompt; its answer goes to the view model.
        val actionCallback = remember { ActionCallback("android.permission.POST_NOTIFICATIONS") }
        // The contract's launcher takes a permission String; the cast lets ActionCallback hold it
        // as ActivityResultLauncher<Any?>. It is assigned again on every composition.
        @Suppress("UNCHECKED_CAST")
        actionCallback.launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            // it is the grant result from RequestPermission: true when the user allowed the
            // permission.
            viewModel.handleAction(PermissionToggleEvent(allowed = it))
        } as ActivityResultLauncher<Any?>
        PermissionRequestPanel(viewModel, buildDependencies().require(NavigatorDialogRouter::class), actionCallback)
    }
}

@Composable
fun PermissionRequestPanel(
    viewModel: OnboardingViewModel,
    effectSink: ListItemStyle,
    actionCallback: ActionCallback,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Effects are only delivered while the lifecycle is at least STARTED.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once while the panel stays composed, so it keeps
        // the context, lifecycle owner, sink and callback of the first composition.
        viewModel.effects.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
            // Each effect must be a LoginEvent or the cast throws; a new handler is built per
            // effect and run at once.
            LoginEffectHandler(it as LoginEvent, effectSink, context, actionCallback, viewModel)()
        }
    }

    // The login-failed dialog answers here; its confirmation retries the sign-in.
    (effectSink as NavigatorDialogRouter).dialogResultNavigator.ObserveResult {
        // The observed value is cast to DialogResult, so only dialog answers may arrive through
        // this navigator; the sink itself must be a NavigatorDialogRouter for the cast above.
        viewModel.handleAction(OnboardingActionLoginFailure(it as DialogResult))
    }

    // Back does not pop the screen here; OnboardingActionBack leaves that choice to the view
    // model.
    BackHandler {
        viewModel.handleAction(OnboardingActionBack)
    }

    // Taps go through handleAction, the same entry point that permission answers, dialog results
    // and back presses use.
    GetStartedLayout(state, viewModel::handleAction)
}

@Composable
fun GetStartedLayout(
    state: OnboardingState,
    actionListener: (OnboardingAction) -> Unit,
) {
    Scaffold(modifier = Modifier.fillMaxSize()) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Disabled while the sign-in runs.
            Button(
                onClick = { actionListener(OnboardingActionStart) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.button_get_started)) }

            // These links send OnboardingActionLegal and OnboardingActionPrivacy and stay enabled
            // while loading, unlike the start button.
            Row {
                TextButton(onClick = { actionListener(OnboardingActionLegal) }) {
                    Text(stringResource(R.string.settings_item_terms))
                }
                TextButton(onClick = { actionListener(OnboardingActionPrivacy) }) {
                    Text(stringResource(R.string.settings_item_privacy))
                }
            }
        }
    }
}
