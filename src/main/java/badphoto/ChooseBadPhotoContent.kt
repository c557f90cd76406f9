/*
 * Lays out the consent screen and wires it to its view model. Three ChooseBadPhotoCallback
 * instances, told apart by their second argument, carry the picked photo, the consent answer and
 * the toggle back. The view model's effects are collected and run by a handler that owns the
 * picker launcher and the navigator.
 */
package badphoto

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.bindings.BiometricConsentBinder
import app.navigation2.NavResultSuccess
import contract.BadPhotoEffect
import contract.DismissTapped
import contract.PrivacyPolicyTapped
import ui.choosebadphoto.ChooseBadPhotoActionHandler
import ui.choosebadphoto.ChooseBadPhotoCallback
import ui.choosebadphoto.ChooseBadPhotoViewModel
import veltenix.app.R

/**
 * The choose-bad-photo screen: the consent toggle (it starts as the state says), the privacy
 * policy link, the button that opens the photo picker once consent is given, and close. The
 * view model's effects go to [ChooseBadPhotoActionHandler]; the picker's photo and the biometric
 * consent's answer go back through [ChooseBadPhotoCallback].
 */
@Composable
internal fun ChooseBadPhotoContent(viewModel: ChooseBadPhotoViewModel, navigator: BiometricConsentBinder) {
    // These are remembered per view model, so the same callback objects survive recomposition and
    // a new view model gets new ones.
    val onPhoto = remember(viewModel) { ChooseBadPhotoCallback(viewModel, 0) }
    val onConsentResult = remember(viewModel) { ChooseBadPhotoCallback(viewModel, 1) }
    val onToggle = remember(viewModel) { ChooseBadPhotoCallback(viewModel, 2) }
    // The picker's result, a Uri or null when the user backs out, goes straight to the photo
    // callback.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { onPhoto(it) }
    // The handler is rebuilt only when the launcher or navigator changes. The LaunchedEffect below
    // is keyed on it, so effect collection restarts with the fresh handler.
    val handler = remember(launcher, navigator) { ChooseBadPhotoActionHandler(launcher, navigator) }
    LaunchedEffect(viewModel, handler) {
        // Every effect the view model emits must be a BadPhotoEffect, since this cast throws
        // otherwise and ends the collecting coroutine.
        viewModel.effects.collect { handler.handle(it as BadPhotoEffect) }
    }
    // Only a successful result reaches the consent callback; any other result is ignored.
    navigator.biometricConsentResultRecipient.OnResult { result ->
        if (result is NavResultSuccess) onConsentResult(result.value)
    }

    val state by viewModel.state.collectAsState()
    // Holds the checkbox locally so a tap shows at once. It resets whenever the state's
    // showConsentAsAllowed changes, so the view model's value can still override it.
    var checked by remember(state.showConsentAsAllowed) { mutableStateOf(state.showConsentAsAllowed) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        Text(stringResource(R.string.consent_title))
        // The whole row toggles, so the checkbox gets a null onCheckedChange and the tap is
        // handled once. Each toggle sends its new value to the view model.
        Row(Modifier.toggleable(checked, onValueChange = { checked = it; onToggle(it) }), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = null)
            Text(stringResource(R.string.consent_intro_1))
        }
        Text(
            stringResource(R.string.consent_intro_3),
            modifier = Modifier.clickable { viewModel.handleEvent(PrivacyPolicyTapped) },
        )
        // Resends the current checked value through the toggle callback. Because the button is
        // enabled only while checked, it always sends true.
        Button(onClick = { onToggle(checked) }, enabled = checked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.choose_another_photo))
        }
        // Cancel goes to the view model as DismissTapped rather than closing the screen here.
        TextButton(onClick = { viewModel.handleEvent(DismissTapped) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.dialog_cancel))
        }
    }
}
