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
import app.dialog.DialogResult
import contract.DialogResultAction
import dorbetia.DorbeTiaViewModel
import navigation3.AnalyzeStart
import navigation3.ShowDialog

/**
 * The analyze-photo screen: the progress text with a spinner while the photo is analysed, the
 * error and no-face dialogs the view model asks for, and going back when it closes the screen.
 */
@Composable
internal fun AnalyzePhotoContent(viewModel: DorbeTiaViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    var dialog by remember { mutableStateOf<ShowDialog?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is ShowDialog -> dialog = effect
                AnalyzeStart -> back?.onBackPressed()
                else -> Unit
            }
        }
    }
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state.isProcessing) CircularProgressIndicator()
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
