/*
 * Draws the create-profile screen from the view model's state and sends toolbar taps, cancel and
 * dialog answers back as handleEvent calls. Effects collected in a LaunchedEffect move to the
 * reshoots list, return, pop back to choosing photos, or show the error dialog. The dialog's
 * answer comes back through the router's result observer.
 */
package profileui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogResult
import app.nav.CreateProfileViewModel
import app.navigation.bindings.DialogNavRouter
import app.navigation6.ReshootsScreen
import app.onboarding.destinations.ChoosePhotosDestination
import profile.state.Cancel
import profile.state.DialogResultReceived
import profile.state.IntEvent
import profile.state.NavigateBack
import profile.state.OpenOnboarding
import profile.state.OpenReshootsScreen
import profile.state.ShowDialog
import veltenix.app.R

/**
 * A holder object, so callers reach the screen as ProfileScreens.CreateProfileScreen.
 */
object ProfileScreens {

    /**
     * The create profile screen: the progress of uploading the photos and creating the profile
     * (and starting the generation), the toolbar's icons and cancel. A failure comes as the error
     * dialog whose "try again" starts over; the view model's effects are carried out with the
     * screen's [DialogNavRouter].
     */
    @Composable
    fun CreateProfileScreen(viewModel: CreateProfileViewModel, navigator: DialogNavRouter) {
        // Collection is tied to this view model and router pair and ends when the screen leaves
        // composition.
        LaunchedEffect(viewModel, navigator) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    NavigateBack -> navigator.activityNavigator.navigateBack()
                    // The reshoots screen is pushed with false as its argument and no extra
                    // navigation options.
                    OpenReshootsScreen -> navigator.destinationsNavigator.navigate(ReshootsScreen(false)) {}
                    // Back to choosing the photos, the entry of the back stack that led here (its route takes a key).
                    OpenOnboarding -> navigator.destinationsNavigator.navController.popBackStack(ChoosePhotosDestination.route, false)
                    is ShowDialog -> navigator.showDialog(effect.dialogId, effect.title, effect.message,
                        effect.confirmButtonText, null, null, null, effect.parcelablePayload)
                }
            }
        }
        // Each dialog answer goes back to the view model, which decides whether to retry or give
        // up. The cast fails on any other result type.
        navigator.dialogResultNavigator.ObserveResult { viewModel.handleEvent(DialogResultReceived(it as DialogResult)) }

        val state by viewModel.state.collectAsState()
        // Progress is only capped above. For example, 1.3 becomes 1.0 and shows 100%, while values
        // below 1 pass through unchanged.
        val progress = state.createProfileProgress.coerceAtMost(1f)
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // The toolbar row is drawn only when the toolbar state is visible. Its icons come from
            // the state in order.
            if (state.toolbarState.isVisible) {
                Row {
                    state.toolbarState.trailingIcons.forEach { icon ->
                        IconButton(onClick = { viewModel.handleEvent(IntEvent(icon.value)) }) {
                            Icon(painterResource(icon.icon), contentDescription = null)
                        }
                    }
                }
            }
            Text(stringResource(R.string.create_profile_title), style = MaterialTheme.typography.headlineSmall)
            // toInt truncates toward zero, so a progress of 0.456 is shown as 45%.
            Text(stringResource(R.string.creating_profile_progress, (progress * 100).toInt()))
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp))
            // Cancel is left to the view model, which may emit NavigateBack or do nothing.
            TextButton(onClick = { viewModel.handleEvent(Cancel) }) {
                Text(stringResource(R.string.dialog_cancel))
            }
        }
    }
}
