/*
 * Binds CreateProfileViewModel to a gender picker, with data moving one way. The screen renders
 * the view model's state and turns each click, the system back and each paywall result into a
 * handleAction call. A LaunchedEffect collects the view model's effects and maps each one to
 * navigation. The create-profile request travels through ParamStore: it is stored under a fresh
 * random key, and only that key goes into the route.
 */
package gender

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.models.Gender
import app.feature.veltenix.CreateProfileViewModel
import app.navigation.bindings.PaywallDestinationBinder
import app.navigation2.NavResultSuccess
import app.onboarding.destinations.ChoosePhotosDestination
import app.onboarding.destinations.CreateProfileDestination
import app.params.ParamKey
import app.params.ParamStore
import app.profile.state.BackClicked
import app.profile.state.ContinueClicked
import app.profile.state.GenderButtonSelected
import app.profile.state.IntState
import app.profile.state.NavigateBack
import app.profile.state.OpenChoosePhotos
import app.profile.state.OpenCreateProfileScreen
import app.profile.state.OpenPaywall
import app.profile.state.PaywallResultReturned
import purchase.PaywallResult
import user.model.SubScreenSource
import veltenix.app.R
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams
import java.util.UUID

/**
 * Namespace for the gender screen's composable; it holds no state of its own.
 */
object GenderScreens {

    /**
     * The gender screen: the create-profile top bar (its icon goes back to the photos), the title,
     * male and female, and continue once a gender is chosen. The view model's effects are carried
     * out with the gender route's [PaywallDestinationBinder]: back, the photos, the paywall (its
     * result goes back to the view model) and the create profile screen.
     */
    @Composable
    fun GenderScreen(viewModel: CreateProfileViewModel, navigator: PaywallDestinationBinder) {
        // Keyed on both arguments, so collection restarts if either changes and is cancelled when
        // the screen leaves composition.
        LaunchedEffect(viewModel, navigator) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    // Pops the gender screen off the stack.
                    NavigateBack -> navigator.destinationsNavigator.navigateUp()
                    // Pops back to the photos destination with inclusive false, so the existing
                    // choose photos entry stays and shows again.
                    OpenChoosePhotos ->
                        navigator.destinationsNavigator.navController.popBackStack(ChoosePhotosDestination.route, false)
                    is OpenPaywall ->
                        navigator.paywallNavigator.openPaywall(SubScreenSource.FIRST_PROFILE_CREATING, effect.paywallType, null)
                    is OpenCreateProfileScreen -> {
                        // The create profile screen reads its request from ParamStore under the key in its route.
                        val paramKey = ParamKey(UUID.randomUUID().toString())
                        // The params are stored before navigating, so the destination finds them
                        // when it reads the key from its route.
                        ParamStore.put(paramKey, CreateProfileInputParams(effect.intention))
                        // The empty builder applies no navigation options.
                        navigator.destinationsNavigator.navigate(CreateProfileDestination(paramKey)) {}
                    }
                }
            }
        }
        // Every listener gets the same handler, and only a NavResultSuccess reaches the view
        // model; other results are dropped.
        for (recipient in navigator.paywallNavigator.listeners) {
            recipient.OnResult { result ->
                if (result is NavResultSuccess) viewModel.handleAction(PaywallResultReturned(result.value as PaywallResult))
            }
        }
        // System back goes to the view model as BackClicked instead of popping the stack, so only
        // an effect it sends back navigates.
        BackHandler { viewModel.handleAction(BackClicked) }

        // Recomposes on each new state, and stops collecting while the lifecycle is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // When the toolbar is hidden, the title moves to the top of the column.
            if (state.toolbarState.isVisible) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // A null title still yields an empty Text that takes the weight, which keeps
                    // the trailing icons at the end of the row.
                    Text(state.toolbarState.title?.let { stringResource(it.id) } ?: "", Modifier.weight(1f))
                    // Each icon's value goes back wrapped in IntState, so the view model tells the
                    // icons apart by that value.
                    state.toolbarState.trailingIcons.forEach { icon ->
                        IconButton(onClick = { viewModel.handleAction(IntState(icon.value)) }) {
                            Icon(painterResource(icon.icon), contentDescription = null)
                        }
                    }
                }
            }
            Text(stringResource(R.string.gender_title), style = MaterialTheme.typography.headlineMedium)
            Text(stringResource(R.string.gender_subtitle), Modifier.padding(top = 8.dp, bottom = 48.dp))
            // Selection is compared with ==, so a selected gender outside this list marks neither
            // row.
            listOf(Gender.MALE to R.string.gender_male, Gender.FEMALE to R.string.gender_female).forEach { (gender, label) ->
                val selected = state.selectedGender == gender
                // The whole row is the click target and reports its selected state for
                // accessibility.
                Row(
                    Modifier.fillMaxWidth()
                        .selectable(selected, onClick = { viewModel.handleAction(GenderButtonSelected(gender)) })
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With a null onClick the radio button only shows the state, so the row's
                    // selectable is the one click handler.
                    RadioButton(selected, onClick = null)
                    Text(stringResource(label))
                }
            }
            // The weighted spacer takes the leftover height, which pushes the continue button to
            // the bottom of the screen.
            Spacer(Modifier.weight(1f))
            // The view model builds the profile request from the chosen gender, so continue needs one.
            Button(
                onClick = { viewModel.handleAction(ContinueClicked) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.selectedGender != null,
            ) {
                Text(stringResource(R.string.gender_continue))
            }
        }
    }
}
