/*
 * Renders the choose photos screen in Compose and connects it to its view model in both
 * directions. State flows in through `viewModel.state` and drives the toolbar, the count info, the
 * photo list and the two buttons. Every user input goes back through `viewModel.handleEvent`:
 * taps, picker results, biometric consent results and dialog answers. The view model replies with
 * one-off effects, which become navigation, tagged dialogs, the system photo picker or toasts
 * through the [BiometricDialogRouter]. Dialogs are opened by tag, and their answers return through
 * `dialogResultNavigator`, so the view model can tell them apart.
 */
package choosephotosui

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.choosephotos.ChoosePhotosViewModel
import app.choosephotos.CreateProfileAndStartVeltenix
import app.choosephotos.CyterioScreenEffect
import app.consent.BiometricConsentResult
import app.dialog.DialogResult
import app.feature.veltenix.CreateProfileAndStartVeltenix as GenderIntention
import app.feature.veltenix.CreateProfileIntention
import app.feature.veltenix.Effects
import app.navigation.biometric.BiometricConsentDestination
import app.navigation.bindings.BiometricDialogRouter
import app.navigation2.NavResultSuccess
import app.onboarding.destinations.GenderDestination
import app.params.ParamKey
import app.params.ParamStore
import app.ui.helpers2.ComposeHelpers
import app.ui.helpers3.UiHelpers
import choosephotos.BackAction
import choosephotos.ContinueAction
import choosephotos.DeleteUserPhotoIconClicked
import choosephotos.DialogResultReturned
import choosephotos.DoneAction
import choosephotos.PermissionResultAction
import choosephotos.PhotosSelected
import choosephotos.RetryAction
import choosephotos.UserPhotoClicked
import photos.PendingValidation
import text.TextResource
import ui.photos.showSelectionInfo
import veltenix.app.R
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams
import java.util.UUID

/**
 * Holds no state of its own; everything the screen shows comes from the view model it is given.
 */
object ChoosePhotosScreens {

    /**
     * The choose photos screen: the picked photos (a tap on one tells why its face check failed, its
     * delete button removes it), the count message of the min/max rule, the button that adds photos
     * (the embeddings consent first, then the gallery) and continue, enabled as the state says; while
     * editing, the top bar's delete icon asks to remove the profile. The view model's effects are
     * carried out with the screen's [BiometricDialogRouter].
     */
    @Composable
    fun ChoosePhotosScreen(viewModel: ChoosePhotosViewModel, navigator: BiometricDialogRouter) {
        // Reading state through `by` makes the composable recompose on each new state the view
        // model emits.
        val state by viewModel.state.collectAsState()
        val context = LocalContext.current
        // The contract is rebuilt only when `maxPhotosCount` changes, so the picker always caps
        // the selection at the current maximum.
        val contract = remember(state.maxPhotosCount) { ActivityResultContracts.PickMultipleVisualMedia(state.maxPhotosCount) }
        // A cancelled pick returns an empty list, and no event is sent for it.
        val picker = rememberLauncherForActivityResult(contract) { uris ->
            if (uris.isNotEmpty()) viewModel.handleEvent(PhotosSelected(uris))
        }
        // Effects are collected for as long as the screen is in the composition; the collection
        // restarts if the view model or the navigator instance changes.
        LaunchedEffect(viewModel, navigator) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is Effects.ShowPrivacyPolicy -> navigator.destinationsNavigator.navigateSafe(BiometricConsentDestination)
                    is Effects.OpenGallery -> picker.launch(ComposeHelpers.defaultMediaType())
                    is Effects.ShowSelectPhotoDialog -> if (effect.moreThanOnePerson) {
                        // The tag identifies this dialog when its result comes back through
                        // `dialogResultNavigator`; the dialog has a confirm text only.
                        navigator.showDialog("ChoosePhotosMultipleFaces", TextResource(R.string.multiple_faces_title),
                            TextResource(R.string.multiple_faces_message), TextResource(R.string.choose_another_photo), null, null, null)
                    } else {
                        // The same single-button dialog, used when no face was found rather than
                        // several.
                        navigator.showDialog("ChoosePhotosNoFace", TextResource(R.string.no_face_title),
                            TextResource(R.string.no_face_message), TextResource(R.string.choose_another_photo), null, null, null)
                    }
                    // Continue while editing: the dialog whose confirmation saves the photos.
                    Effects.NavigateToConfirmVeltenixProfile -> navigator.showDialog("ChoosePhotosCloseWithoutSaving",
                        TextResource(R.string.close_without_saving_title), TextResource(R.string.close_without_saving_message),
                        TextResource(R.string.close_without_saving_confirm), TextResource(R.string.close_without_saving_cancel), null, null)
                    // Continue with a new profile: on to the gender screen with the checked photos.
                    Effects.NavigateToConsentDataCollection -> {
                        // The intention is read when the effect arrives, not when the screen was
                        // composed.
                        val intention = viewModel.intention
                        // Reads the state value directly, not the recomposed snapshot. Only photos
                        // with a non-null source are passed on; for example, three selected
                        // photos, one without a source, give a list of two URIs.
                        val photos = ArrayList(viewModel.state.value.selectedUserPhotos.filter { it.source != null }.map { it.uri })
                        // A fresh random key per navigation keeps earlier saved params from being
                        // reused; the gender screen gets only this key in its route and reads the
                        // params back from `ParamStore`.
                        val paramKey = ParamKey(UUID.randomUUID().toString())
                        // From a bad photo's faces the profile starts a generation; from onboarding it is a plain new profile.
                        ParamStore.saveParams(paramKey, GenderInputParams(
                            if (intention is CreateProfileAndStartVeltenix) GenderIntention(photos, intention.uploadedBadPhotoInfo, intention.selectedFaces)
                            else CreateProfileIntention(photos)))
                        // The empty block navigates with no extra options.
                        navigator.destinationsNavigator.navigate(GenderDestination(paramKey.value)) {}
                    }
                    // Going back closes through the activity navigator, not the destinations
                    // navigator, so the whole host activity is left.
                    CyterioScreenEffect.GoBack -> navigator.activityNavigator.navigateBack()
                    // Both failures show the same short generic error toast.
                    CyterioScreenEffect.CreateProfileFailed, CyterioScreenEffect.DeleteProfileFailed ->
                        Toast.makeText(context, R.string.error_dialog_message, Toast.LENGTH_SHORT).show()
                    // The tree has no crop screen; the effect is left to the host.
                    is Effects.OpenCropScreen -> Unit
                }
            }
        }
        // Only successful results reach the view model. The value is cast to
        // `BiometricConsentResult`, and its `isAccepted` arrives as a `PermissionResultAction`,
        // the same action that a permission answer uses.
        navigator.biometricConsentResultRecipient.OnResult { result ->
            if (result is NavResultSuccess) {
                viewModel.handleEvent(PermissionResultAction((result.value as BiometricConsentResult).isAccepted))
            }
        }
        // Every dialog result, whatever its tag, is forwarded; the view model decides which dialog
        // it answers.
        navigator.dialogResultNavigator.ObserveResult { viewModel.handleEvent(DialogResultReturned(it as DialogResult)) }

        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // The toolbar is drawn only when the state has one and it is marked visible.
            state.toolbarState?.takeIf { it.isVisible }?.let { toolbar ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null title shows as empty text; the weight pushes the icons to the end of
                    // the row.
                    Text(toolbar.title?.resolve() ?: "", modifier = Modifier.weight(1f))
                    toolbar.trailingIcons.forEach { icon ->
                        IconButton(onClick = { viewModel.handleEvent(if (icon.value == 0) DoneAction else BackAction) }) {
                            Icon(painterResource(icon.icon), contentDescription = null)
                        }
                    }
                    // The profile's delete: its confirmation is answered by the view model's "ChoosePhotosDeleteProfile".
                    if (state.isDeleteIconShown) IconButton(onClick = {
                        navigator.showDialog("ChoosePhotosDeleteProfile", TextResource(R.string.delete_profile_title), TextResource(R.string.delete_profile_message),
                            TextResource(R.string.delete_profile_confirm), TextResource(R.string.delete_profile_cancel), null, null)
                    }) { Icon(painterResource(R.drawable.ic_menu_delete), contentDescription = stringResource(R.string.delete_profile)) }
                }
            }
            // The headline text comes from `actionButtonText` in the state.
            Text(state.actionButtonText.resolve(), style = MaterialTheme.typography.headlineSmall)
            // The min, max and best-result counts are shown against the current selection.
            showSelectionInfo(state.selectedUserPhotos, state.maxPhotosCount, state.minPhotosCount, state.bestResultPhotosCount)
            // Progress text appears only while the state holds one.
            state.progressText?.let { Text(it.resolve()) }
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Rows are keyed by URI string so they keep their identity when a photo is
                // removed; lazy list keys must be unique, so a URI may appear only once in
                // `selectedUserPhotos`.
                items(state.selectedUserPhotos, key = { it.uri.toString() }) { photo ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { viewModel.handleEvent(UserPhotoClicked(photo)) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        UiHelpers.ShowImage(photo.uri, 0f, Color.Transparent, Modifier.size(64.dp))
                        // The file's last path segment serves as its label, or empty text when the
                        // URI has none.
                        Text(photo.uri.lastPathSegment ?: "", modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                        // The analyzing label is shown only while the photo's face check is
                        // pending.
                        if (photo.detectionStatus == PendingValidation) Text(stringResource(R.string.analyzing_photo))
                        TextButton(onClick = { viewModel.handleEvent(DeleteUserPhotoIconClicked(photo)) }) {
                            Text(stringResource(R.string.menu_delete))
                        }
                    }
                }
            }
            // This full-width text button sends `ContinueAction` to the view model.
            TextButton(onClick = { viewModel.handleEvent(ContinueAction) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.photo_tips_button))
            }
            // Clickable only while the state's `isActionButtonEnabled` is true.
            Button(
                onClick = { viewModel.handleEvent(RetryAction) },
                enabled = state.isActionButtonEnabled,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.button_continue))
            }
        }
    }
}
