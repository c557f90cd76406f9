/*
 * Draws the choose-faces screen from the view model's collected state and turns each tap into an
 * action for the view model. The view model answers with effects, which a NavigationEventHandler
 * carries out through the navigator. A successful paywall result comes back as one more action.
 * State flows in, and actions flow out; the screen itself never navigates.
 */
package uikit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badphoto.ChoosePhotosEvent
import app.navigation.bindings.NavControllerBinder
import app.navigation2.NavResultSuccess
import app.uploadflow.NavigationEventHandler
import app.uploadflow.state.BackClicked
import app.uploadflow.state.ContinueClicked
import app.uploadflow.state.FaceClicked
import app.uploadflow.state.UploadPaywallResult
import coil.compose.AsyncImage
import purchase.PaywallResult
import uploadflow.UploadFlowViewModel
import veltenix.app.R

/**
 * The choose-faces screen: the uploaded photo, the faces found on it (a tap selects one) and
 * continue, enabled once a face is selected. The view model's effects are carried out by
 * NavigationEventHandler with the screen's [NavControllerBinder]; the paywall's answer comes back
 * through the binder's paywall result recipients.
 */
@Composable
fun ChooseFacesContent(viewModel: UploadFlowViewModel, navigator: NavControllerBinder) {
    // The handler is keyed on navigator, so recompositions reuse it and a new binder gets a new
    // handler.
    val handler = remember(navigator) { NavigationEventHandler(navigator) }
    LaunchedEffect(viewModel, handler) {
        // Every effect must be a ChoosePhotosEvent; an effect of any other type fails the cast.
        viewModel.effects.collect { handler.handle(it as ChoosePhotosEvent) }
    }
    // Only a success result reaches the view model, with its value cast to PaywallResult. Any
    // other result leaves the screen as it is.
    navigator.paywallNavigator.listeners.forEach { recipient ->
        recipient.OnResult { result ->
            if (result is NavResultSuccess) viewModel.onAction(UploadPaywallResult(result.value as PaywallResult))
        }
    }

    val state by viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Back goes through the view model, which emits BackEvent for the handler to carry out.
        TextButton(onClick = { viewModel.onAction(BackClicked) }) {
            Text(stringResource(R.string.dialog_cancel))
        }
        Text(stringResource(R.string.multiple_faces_title), style = MaterialTheme.typography.titleLarge)
        // The weight gives the photo whatever height the button, title, face row and continue
        // button leave.
        AsyncImage(model = state.badPhotoUri, contentDescription = "bad photo", modifier = Modifier.weight(1f).fillMaxWidth())
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // FaceClicked rebuilds the list, marking as selected each face equal to the one tapped
            // and clearing the rest.
            items(state.selectableFaces) { selectable ->
                val borderColor = if (selectable.isSelected) MaterialTheme.colorScheme.primary else Color.Transparent
                AsyncImage(
                    model = selectable.face.imageUri,
                    contentDescription = selectable.face.id,
                    modifier = Modifier.size(72.dp)
                        .border(BorderStroke(3.dp, borderColor))
                        .clickable { viewModel.onAction(FaceClicked(selectable.face)) },
                )
            }
        }
        // Outside onboarding, continue emits FaceSelected with the first selected face. In
        // onboarding, subscribers, and everyone when no placement config is set, go straight to
        // PhotosSelected; anyone else gets the paywall.
        Button(onClick = { viewModel.onAction(ContinueClicked) }, enabled = state.isContinueEnabled, modifier = Modifier.fillMaxWidth()) {
            // continueButtonText is a TextResource, so it is resolved to a string here during
            // composition.
            Text(state.continueButtonText.resolve())
        }
    }
}
