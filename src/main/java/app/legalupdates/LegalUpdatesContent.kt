/*
 * Draws the legal updates screen from the ActionsHandler view model's state and sends the accept
 * tap back to it as an event. The state counts only as a ContentState. While it is any other
 * state, no document line shows and the button is disabled. Once both flags read false, the screen
 * pops itself, so the view model clearing them after an accept is what closes it.
 */
package app.legalupdates

import actionhandler.ActionsHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import navigation.DirectionNavigator
import state.ContentState
import veltenix.app.R

/**
 * The legal updates screen (app.screens2.LegalUpdatesScreen): the updated documents not yet
 * accepted and the accept button; once none is left to accept, the screen goes back.
 */
@Composable
fun LegalUpdatesContent(navigator: DirectionNavigator) {
    val viewModel: ActionsHandler = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val content = state as? ContentState
    if (content != null && !content.showPrimary && !content.showSecondary) {
        // Keyed on content, so the pop launches once for each distinct state rather than on every
        // recomposition.
        LaunchedEffect(content) { navigator.popBackStack() }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.legal_updates_title))
        Text(stringResource(R.string.legal_updates_message))
        if (content?.showPrimary == true) Text(stringResource(R.string.settings_item_terms))
        if (content?.showSecondary == true) Text(stringResource(R.string.settings_item_privacy))
        // While busy, or before a ContentState arrives, a tap cannot send Accept again.
        Button(onClick = { viewModel.handleEvent(ActionsHandler.Accept) }, enabled = content != null && !content.busy) {
            Text(stringResource(R.string.legal_updates_accept))
        }
    }
}
