/*
 * Draws the reshoots screen from the view model's state and turns taps into handleEvent calls. A
 * LaunchedEffect collects the view model's effects and carries them out through the router. These
 * are the image picker, settings, consent and paywall screens, and screens whose input params are
 * first written to ParamStore under a fresh key. The picker's chosen photo and the consent
 * screen's answer both flow back to the view model as events.
 */
package reshootlist

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.consent.BiometricConsentResult
import app.navigation.biometric.BiometricConsentDestination
import app.navigation.bindings.ConsentPhotoBinder
import app.navigation2.NavResultSuccess
import app.navigation6.DorbeTiaScreen
import app.navigation6.VeltenixScreen
import app.veltenix.args.VeltenixInputParams
import app.params.ParamKey
import app.params.ParamStore
import app.veltenix.events.ReshootsViewModel
import screen.ChoosePhotosAction
import screen.CloseAction
import screen.DetailsAction
import screen.PaywallHidden
import screen.ReshootsEffect
import screen.RetryAction
import settings.SettingsScreen
import veltenix.app.R
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams
import veltenix.ui.state.PhotoSelected
import veltenix.ui.state.VeltenixClicked
import java.util.UUID

/**
 * The reshoots screen: the list of reshoots (a tap opens one, behind the paywall for users without
 * full access), settings, the button that picks a new photo (after the embeddings consent), retry after a
 * failed load, and close. The view model's effects are carried out here with the screen's
 * [ConsentPhotoBinder]: the picker, the consent screen, the paywall and the analyze screen.
 */
@Composable
internal fun ReshootsContent(viewModel: ReshootsViewModel, navigator: ConsentPhotoBinder) {
    // The launcher is remembered across recompositions so it survives until its result arrives. A
    // null uri means the user closed the picker, and it is ignored.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) viewModel.handleEvent(PhotoSelected(uri))
    }
    // Collection lasts while the screen is composed and restarts if the view model or router
    // changes.
    LaunchedEffect(viewModel, navigator) {
        viewModel.effects.collect { effect ->
            when (val e = effect as ReshootsEffect) {
                // navigateUp leaves the reshoots screen for whatever is below it on the back
                // stack.
                ReshootsEffect.Close -> navigator.destinationsNavigator.navigateUp()
                // The main screen's settings button (VeltenixEventHandler's OpenSettings).
                ReshootsEffect.OpenDetails -> navigator.destinationsNavigator.navigateSafe(SettingsScreen)
                // Reload calls loadReshoots directly rather than going back through handleEvent.
                ReshootsEffect.Reload -> viewModel.loadReshoots()
                // Only images are offered in the picker. The chosen uri returns through the
                // launcher's callback above.
                ReshootsEffect.OpenPhotoPicker ->
                    picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                // The consent screen's answer comes back through biometricConsentResultRecipient
                // below.
                ReshootsEffect.ShowEmbeddingsConsent ->
                    navigator.destinationsNavigator.navigateSafe(BiometricConsentDestination)
                is ReshootsEffect.PhotoSelected -> {
                    // The main screen's pick, as choose-bad-photo's outside onboarding: the analyze screen's paywall is off.
                    val paramKey = ParamKey(UUID.randomUUID().toString())
                    // The params are stored under the key before navigating, so the analyze screen
                    // finds them when it reads its route's key.
                    ParamStore.put(paramKey, DorbeTiaInputParams(false, e.photoUri))
                    navigator.destinationsNavigator.navigateSafe(DorbeTiaScreen(paramKey.value))
                }
                is ReshootsEffect.OpenVeltenix -> {
                    // The results screen reads the veltenix from its input params, stored under the route's uuid.
                    val paramKey = ParamKey(UUID.randomUUID().toString())
                    // A new key per tap means that opening several reshoots in turn never
                    // overwrites another screen's params.
                    ParamStore.put(paramKey, VeltenixInputParams(e.veltenix))
                    navigator.destinationsNavigator.navigateSafe(VeltenixScreen(paramKey.value))
                }
                is ReshootsEffect.OpenPaywall ->
                    navigator.paywallNavigator.openPaywall(e.subScreenSource, e.paywallConfig, e.payload)
            }
        }
    }
    // Only successful results are forwarded. Any other result leaves the view model unchanged.
    navigator.biometricConsentResultRecipient.OnResult { result ->
        if (result is NavResultSuccess) {
            // The consent answer reaches the view model as PaywallHidden with its isAccepted flag.
            // The cast fails on any other value type.
            viewModel.handleEvent(PaywallHidden((result.value as BiometricConsentResult).isAccepted))
        }
    }

    // Each new state recomposes the list and the error block.
    val state by viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { viewModel.handleEvent(CloseAction) }) {
            Text(stringResource(R.string.dialog_cancel))
        }
        TextButton(onClick = { viewModel.handleEvent(DetailsAction) }) {
            Text(stringResource(R.string.settings_title))
        }
        // In the error state, the message and retry appear above the list, which still shows the
        // current items.
        if (state.isError) {
            Text(stringResource(R.string.error_dialog_message))
            Button(onClick = { viewModel.handleEvent(RetryAction) }) {
                Text(stringResource(R.string.dialog_try_again))
            }
        }
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Keying by reshoot id keeps each row stable across reloads. Duplicate ids make
            // LazyColumn throw.
            items(state.items, key = { it.id }) { veltenix ->
                Text(
                    "${veltenix.id}: ${veltenix.status}",
                    modifier = Modifier.fillMaxWidth()
                        .clickable { viewModel.handleEvent(VeltenixClicked(veltenix)) }
                        .padding(vertical = 12.dp),
                )
            }
        }
        // The action goes through the view model, which answers with the consent, picker or
        // paywall effects above.
        Button(onClick = { viewModel.handleEvent(ChoosePhotosAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.choose_another_photo))
        }
    }
}
