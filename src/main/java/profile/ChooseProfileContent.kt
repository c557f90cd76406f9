/*
 * Draws the choose-profile screen from the view model's state flow and turns each tap, back press
 * and dialog answer into a handleAction call. A LaunchedEffect collects the view model's effects
 * and carries them out through the router. To start a new profile, it first writes input params to
 * ParamStore under a fresh key and then navigates to a route that carries that key.
 */
package profile

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.choosephotos.CreateProfileAndStartVeltenix
import app.dialog.DialogResult
import app.navigation.bindings.NavControllerDialogRouter
import app.navigation6.ReshootsScreen
import app.params.ParamKey
import app.params.ParamStore
import app.profiles.AddNewProfileAction
import app.profiles.Content
import app.profiles.DialogResultReturned
import app.profiles.DismissAction
import app.profiles.GenerateAction
import app.profiles.ProfileSelected
import app.profiles.ProfilesSection
import app.profiles.RetryAction
import app.profiles.ShowDialog
import app.screens3.ChooseProfileEffect
import app.screens3.ChooseProfileViewModel
import com.google.common.util.concurrent.ParcelAndComposeHelpers
import text.TextResource
import veltenix.app.R
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import veltenix.app.feature.veltenix.screens.chooseprofile.ChooseProfileInputParams
import java.util.UUID

/**
 * The choose-profile screen: the user's profiles (a tap selects one), the button that starts the
 * generation for the selected one, a new profile, and retry after a failed load. The view model's
 * effects are carried out with the screen's [NavControllerDialogRouter]: back, the new profile's
 * photos, the reshoots list once the generation has started, and the creation-failed dialog, whose
 * answer goes back to the view model.
 */
@Composable
internal fun ChooseProfileContent(viewModel: ChooseProfileViewModel, navigator: NavControllerDialogRouter) {
    // Keyed on both arguments, so collection restarts if either changes and stops when the screen
    // leaves composition. Effects sent while nothing collects are not handled here.
    LaunchedEffect(viewModel, navigator) {
        viewModel.effects.collect { effect ->
            when (effect as ChooseProfileEffect) {
                ChooseProfileEffect.NavigateBack -> navigator.activityNavigator.navigateBack()
                // The screen's input params are parsed from the current back-stack entry. The !!
                // throws if the back stack has no current entry at this point.
                ChooseProfileEffect.NavigateToNewProfile -> {
                    // The new profile's photos, then a generation for the photo and face this screen was opened with.
                    val params = ChooseProfileInputParams.ChooseProfileInputParamsParser
                        .parseChooseProfile(navigator.navController.currentBackStackEntry!!.savedStateHandle)
                    // A fresh random key per tap keeps each visit's params separate in ParamStore.
                    // A UUID has only hex digits and hyphens, so Uri.encode leaves it unchanged in
                    // the route.
                    val paramKey = ParamKey(UUID.randomUUID().toString())
                    // The single selected face is wrapped in a one-element ArrayList, which is the
                    // list the intention takes.
                    val intention = CreateProfileAndStartVeltenix(params.uploadedBadPhotoInfo, arrayListOf(params.selectedFace))
                    // The params are stored before navigating, so they are already in ParamStore
                    // when the choose-photos screen reads them by the key in its route.
                    ParamStore.put(paramKey, ChoosePhotosInputParams(intention))
                    // ChoosePhotosDestination(paramKey.value)'s route.
                    navigator.destinationsNavigator.navigateSafe(
                        ParcelAndComposeHelpers.toDirection("choose_photos_screen/" + Uri.encode(paramKey.value))
                    )
                }
                // The reshoots screen is opened with false as its argument.
                ChooseProfileEffect.NavigateToResultGeneration ->
                    navigator.destinationsNavigator.navigateSafe(ReshootsScreen(false))
                ChooseProfileEffect.ShowVeltenixCreationErrorDialog -> {
                    // ShowDialog is built here to get a dialogId alongside the texts. The confirm
                    // button offers a retry and the cancel button backs out.
                    val dialog = ShowDialog(
                        TextResource(R.string.error_dialog_title),
                        TextResource(R.string.error_dialog_message),
                        TextResource(R.string.dialog_try_again),
                        TextResource(R.string.dialog_cancel),
                    )
                    // Only the id and the four texts reach the router. The user's choice comes
                    // back through ObserveResult below, not from this call.
                    navigator.showDialog(
                        dialog.dialogId, dialog.title, dialog.message, dialog.confirmButtonText, dialog.cancelButtonText, null, null
                    )
                }
            }
        }
    }
    navigator.dialogResultNavigator.ObserveResult {
        // Every result from the dialog router goes to the view model. The cast fails if any result
        // other than a DialogResult arrives here.
        viewModel.handleAction(DialogResultReturned(it as DialogResult))
    }
    // Back is not handled by popping here. It goes to the view model as DismissAction, which
    // answers with an effect such as NavigateBack.
    BackHandler { viewModel.handleAction(DismissAction) }

    // Each new state from the view model recomposes the column below.
    val state by viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.choose_profile_title))
        // The progress line is shown only when the state carries a progress text.
        state.progressText?.let { Text(it.resolve()) }
        when (val section = state.profilesSection) {
            // While loading, only a spinner takes the list's place. The buttons below stay
            // visible.
            ProfilesSection.Loading -> CircularProgressIndicator()
            ProfilesSection.Error -> {
                Text(stringResource(R.string.error_dialog_message))
                Button(onClick = { viewModel.handleAction(RetryAction) }) {
                    Text(stringResource(R.string.dialog_try_again))
                }
            }
            is Content -> LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Keying by profile id keeps each row's identity across reloads. LazyColumn throws
                // if two profiles share an id.
                items(section.selectableProfiles, key = { it.profile.id }) { item ->
                    Text(
                        (if (item.isSelected) "● " else "") + "${item.profile.id}: ${item.profile.gender}",
                        modifier = Modifier.fillMaxWidth()
                            .clickable { viewModel.handleAction(ProfileSelected(item.profile)) }
                            .padding(vertical = 12.dp),
                    )
                }
            }
        }
        // Adding a profile is always offered, whatever the list's state.
        Button(onClick = { viewModel.handleAction(AddNewProfileAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.create_profile_title))
        }
        // Generation is enabled only when the state allows it, so the view model decides when a
        // selection is complete.
        Button(
            onClick = { viewModel.handleAction(GenerateAction) },
            enabled = state.isActionButtonEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.button_continue)) }
    }
}
