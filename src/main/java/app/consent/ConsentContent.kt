/*
 * Draws the consent screen from ConsentViewModel's state and sends each tap to it as a
 * ConsentAction. Effects come back through a LaunchedEffect keyed on the view model, so collection
 * starts once for each view model and stops when the composable leaves composition. The check
 * box's state lives only in the view model: the screen shows whatever the view model last emitted.
 */
package app.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import contract.ConsentAction
import contract.ConsentEffect
import veltenix.app.R

/**
 * The biometric consent screen: what the app does with the photos, the consent check box, accept
 * (only with the box on), decline and the privacy policy link. Its effects go through
 * ConsentEffectHandler, which hands the answer back to the screen that asked.
 */
@Composable
fun ConsentContent(navigator: ConsentNavigator) {
    // Obtained through Hilt for the current owner, so the same view model survives recomposition
    // and configuration changes of that owner.
    val viewModel: ConsentViewModel = hiltViewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen does not read state in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        // Built inside the effect, so it keeps the context and navigator of the composition that
        // started collecting for this view model.
        val handler = ConsentEffectHandler(context, navigator)
        // Each effect is cast to ConsentEffect; any other type would throw ClassCastException
        // inside this effect.
        viewModel.effects.collect { handler.handle(it as ConsentEffect) }
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.consent_title), style = MaterialTheme.typography.headlineSmall)
        listOf(R.string.consent_text_1, R.string.consent_text_2, R.string.consent_text_3, R.string.consent_text_4)
            .forEach { Text(stringResource(it), Modifier.padding(top = 8.dp)) }
        // The whole row is toggleable, so tapping the label also flips the box; the new value goes
        // to the view model as BooleanState and shows only after state comes back.
        Row(
            Modifier.toggleable(state.isConsentCheckBoxEnabled) { viewModel.handleEvent(ConsentAction.BooleanState(it)) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null onCheckedChange makes the box itself ignore taps, so the row's toggleable
            // handles them and one tap never toggles twice.
            Checkbox(state.isConsentCheckBoxEnabled, null)
            Text(stringResource(R.string.consent_accept))
        }
        TextButton(onClick = { viewModel.handleEvent(ConsentAction.ViewPolicyAction) }) { Text(stringResource(R.string.consent_link)) }
        // Enabled follows the state's check box flag, so accept stays disabled until the view
        // model reports the box as checked.
        Button(onClick = { viewModel.handleEvent(ConsentAction.AcceptAction) }, enabled = state.isConsentCheckBoxEnabled) {
            Text(stringResource(R.string.consent_button_accept))
        }
        TextButton(onClick = { viewModel.handleEvent(ConsentAction.DismissAction) }) { Text(stringResource(R.string.consent_decline)) }
    }
}
