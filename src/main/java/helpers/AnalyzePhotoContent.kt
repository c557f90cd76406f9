package helpers

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.choosephotos.CreateProfileAndStartVeltenix
import app.dialog.DialogResult
import app.navigation2.NavResultSuccess
import app.onboarding.destinations.ChoosePhotosDestination
import contract.DialogResultAction
import contract.PaywallResultAction
import dorbetia.DorbeTiaViewModel
import app.navigation.bindings.PaywallNavigationHost
import app.navigation6.ChooseFacesScreen
import app.navigation6.ChooseProfileScreen
import app.params.ParamKey
import app.params.ParamStore
import java.util.UUID
import navigation3.AnalyzeStart
import navigation3.OpenChooseFacesScreen
import navigation3.OpenFaceDetailScreen
import navigation3.OpenPaywall
import navigation3.OpenPickGoodPhotosScreen
import navigation3.ShowDialog
import purchase.PaywallResult
import user.model.SubScreenSource
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import veltenix.app.feature.veltenix.screens.chooseprofile.ChooseProfileInputParams
import veltenix.app.feature.veltenix.screens.choosefaces.ChooseFacesInputParams

/**
 * The analyze-photo screen: the progress text with a spinner while the photo is analysed, the
 * error and no-face dialogs the view model asks for, and going back when it closes the screen.
 * The faces found go on with [navigator]: several to choose faces, a single one to choose profile,
 * or, with the paywall on, through the bad-photo paywall to the good photos of a new profile,
 * their params stored under a new key. The paywall's answer goes back to the view model.
 */
@Composable
internal fun AnalyzePhotoContent(viewModel: DorbeTiaViewModel, navigator: PaywallNavigationHost) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    var dialog by remember { mutableStateOf<ShowDialog?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is ShowDialog -> dialog = effect
                AnalyzeStart -> back?.onBackPressed()
                is OpenChooseFacesScreen -> {
                    val key = ParamKey(UUID.randomUUID().toString())
                    ParamStore.put(key, ChooseFacesInputParams(effect.uploadedBadPhotoInfo, effect.faces, effect.isOnboardingFlow))
                    navigator.destinationsNavigator.navigateSafe(ChooseFacesScreen(key.value))
                }
                is OpenFaceDetailScreen -> {
                    val key = ParamKey(UUID.randomUUID().toString())
                    ParamStore.put(key, ChooseProfileInputParams(effect.uploadedBadPhotoInfo, effect.selectedFace, effect.faceIndex))
                    navigator.destinationsNavigator.navigateSafe(ChooseProfileScreen(key.value))
                }
                // The paywall of the onboarding flow, as the choose-faces screen opens it; its payload carries the faces on.
                is OpenPaywall -> navigator.paywallNavigator.openPaywall(SubScreenSource.ONBOARDING, effect.paywallType, effect.parcelablePayload)
                is OpenPickGoodPhotosScreen -> {
                    val key = ParamKey(UUID.randomUUID().toString())
                    ParamStore.put(key, ChoosePhotosInputParams(CreateProfileAndStartVeltenix(effect.uploadedBadPhotoInfo, effect.selectedFaces)))
                    navigator.destinationsNavigator.navigateSafe(ChoosePhotosDestination(key.value))
                }
                else -> Unit
            }
        }
    }
    navigator.paywallNavigator.listeners.forEach { recipient ->
        recipient.OnResult { result ->
            if (result is NavResultSuccess) viewModel.handleAction(PaywallResultAction(result.value as PaywallResult))
        }
    }
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A dialog of the view model ends the analysis: the spinner gives way to it.
        if (state.isProcessing && dialog == null) CircularProgressIndicator()
        Text(state.progressText.resolve(), Modifier.padding(top = 16.dp))
    }
    dialog?.let { shown ->
        val answer = { confirmed: Boolean ->
            dialog = null
            viewModel.handleAction(DialogResultAction(DialogResult(shown.dialogId, confirmed, shown.parcelablePayload)))
        }
        AlertDialog(
            onDismissRequest = { answer(false) },
            title = { Text(shown.title.resolve()) },
            text = { Text(shown.message.resolve()) },
            confirmButton = { TextButton(onClick = { answer(true) }) { Text(shown.confirmButtonText.resolve()) } },
            dismissButton = { TextButton(onClick = { answer(false) }) { Text(shown.cancelButtonText.resolve()) } },
        )
    }
}
