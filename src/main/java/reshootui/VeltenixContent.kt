/*
 * Renders the results screen from the view model's state and turns its one-shot effects into
 * platform actions. Three local flags (delete confirmation, delete failure, rating prompt) are
 * switched on by effects and switched off by the user's taps. Effects arrive through one collector
 * per view model. Taps go back as VeltenixAction values through handleAction, and the screen never
 * changes the view model's state itself. The dialogs are composed after the column so they sit
 * over it.
 */
package reshootui

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.models.Content
import app.core.models.Error
import app.core.models.Processing
import app.cyterio.ChoosePhotosEvent
import app.cyterio.VeltenixEffect
import app.cyterio.VeltenixViewModel
import app.dialog.DialogButton
import app.veltenix.state.SaveButtonState
import app.veltenix.state.VeltenixAction
import com.google.android.play.core.review.ReviewManagerFactory
import veltenix.app.R

/**
 * The results screen: each result of the generation (selectable), and save, save all, share and
 * delete for the selected one. The view model's effects become toasts, the share sheet, the delete
 * confirmation (and try again after a failed delete), the rate-app prompt and going back. A failed
 * generation shows its error and "Try again" (CyterioRetryAction): the retried generation started,
 * the screen goes back to the list that shows it; the backend starting none ends the retries.
 */
@Composable
fun VeltenixContent(viewModel: VeltenixViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen keeps the last state it saw until it is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This is null when no dispatcher owner is provided, and then every back and close effect does
    // nothing because each use goes through back?.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // These flags live only in this composition, not in the view model's state, so they are lost
    // when the screen leaves the composition.
    var confirmDelete by remember { mutableStateOf(false) }
    var deleteFailed by remember { mutableStateOf(false) }
    var askRating by remember { mutableStateOf(false) }
    // Keyed on viewModel, so the collector restarts only when a different view model is passed in.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is VeltenixEffect.PhotoSaveResult, is VeltenixEffect.AllPhotosSaveResult -> {
                    // Both save effects share this branch. The safe cast picks the single-photo
                    // result, and otherwise the second cast must succeed because only these two
                    // types match. Example: an AllPhotosSaveResult with isSaved false gives null
                    // from the first cast, so saved is false and the not-saved toast shows.
                    val saved = (effect as? VeltenixEffect.PhotoSaveResult)?.isSaved ?: (effect as VeltenixEffect.AllPhotosSaveResult).isSaved
                    Toast.makeText(context, if (saved) R.string.photo_saved else R.string.results_photo_not_saved, Toast.LENGTH_SHORT).show()
                }
                is VeltenixEffect.SharePhoto -> {
                    // The authority must match a FileProvider declared for the app, and
                    // getUriForFile throws IllegalArgumentException for a file outside that
                    // provider's configured paths.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.FileProvider", effect.file)
                    // Without the read-permission flag, the app picked in the chooser could not
                    // open the content URI.
                    val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(send, null))
                }
                VeltenixEffect.ShowDeleteConfirmation -> confirmDelete = true
                VeltenixEffect.ShowDeleteError -> {
                    // The flag keeps the try-again row under the controls until it is tapped,
                    // while the toast reports the failure only once.
                    deleteFailed = true
                    Toast.makeText(context, R.string.results_delete_failed, Toast.LENGTH_SHORT).show()
                }
                VeltenixEffect.ShowRateApp -> {
                    // The view model is told the prompt is shown as soon as the flag is set,
                    // before the user answers.
                    askRating = true
                    viewModel.handleAction(VeltenixAction.RateAppDialogShown)
                }
                // The store's in-app review sheet; its outcome is not reported to the app.
                VeltenixEffect.OpenRateApp -> (context as? Activity)?.let { activity ->
                    val reviewManager = ReviewManagerFactory.create(activity)
                    // requestReviewFlow is asynchronous, so the sheet launches only if the request
                    // succeeds and a failed request is dropped. A context that is not an Activity
                    // skips the effect.
                    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) reviewManager.launchReviewFlow(activity, task.result)
                    }
                }
                // onBackPressed runs the dispatcher's enabled callbacks just as a system back
                // would.
                VeltenixEffect.NavigateBack, VeltenixEffect.CloseScreen -> back?.onBackPressed()
                // The effects flow also carries ChoosePhotosEvent values, which these branches
                // match. Any other value falls to else and is ignored.
                ChoosePhotosEvent.OnResultLoaded -> back?.onBackPressed()
                ChoosePhotosEvent.OnTooManyRetries ->
                    Toast.makeText(context, R.string.results_too_many_retries, Toast.LENGTH_SHORT).show()
                ChoosePhotosEvent.OnError -> Toast.makeText(context, R.string.error_dialog_message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
    }
    // The scale eases between 1 and 1.2 when animateBadge flips, and it is applied only while the
    // generating badge is shown.
    val badgeScale by animateFloatAsState(if (state.options.animateBadge) 1.2f else 1f, label = "badge")
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        if (state.phase.showBadges) Text(stringResource(R.string.results_generating), Modifier.scale(badgeScale))
        if (state.isTooltipShown || state.options.showTooltip) Text(stringResource(R.string.results_retry_tooltip))
        if (state.phase.showError) Text(stringResource(R.string.results_generation_failed))
        if (state.phase.canRetry) {
            Button(onClick = { viewModel.handleAction(VeltenixAction.TryAgainClicked) }) { Text(stringResource(R.string.dialog_try_again)) }
        }
        // The rows are rebuilt from state on every recomposition. A tap only sends the 0-based
        // index, and the marker moves once the view model's selectedResultIndex changes.
        state.veltenixResults.forEachIndexed { index, result ->
            val status = when (result) {
                is Content -> stringResource(R.string.results_ready)
                is Processing -> stringResource(R.string.results_processing)
                is Error -> result.description
                else -> stringResource(R.string.results_none)
            }
            // Example: with selectedResultIndex 1, the second row starts with the marker followed
            // by the results_number text for 2, because the rows are numbered from 1.
            val marker = if (index == state.selectedResultIndex) "● " else ""
            Text(
                "$marker${stringResource(R.string.results_number, index + 1)}: $status",
                Modifier.fillMaxWidth().clickable { viewModel.handleAction(VeltenixAction.VeltenixResultSelected(index)) }.padding(8.dp),
            )
        }
        // Save all and share each have their own state flag, and save needs READY_TO_SAVE. Delete
        // has no enabled flag, so it can be tapped whenever the controls show.
        if (state.phase.showControls) Row {
            TextButton(onClick = { viewModel.handleAction(VeltenixAction.SaveAllClicked) }, enabled = state.isSaveAllMenuItemEnabled) {
                Text(stringResource(R.string.results_save_all))
            }
            Button(
                onClick = { viewModel.handleAction(VeltenixAction.SavePhotoClicked) },
                enabled = state.saveButtonState == SaveButtonState.READY_TO_SAVE,
            ) { Text(stringResource(R.string.save)) }
            TextButton(onClick = { viewModel.handleAction(VeltenixAction.VeltenixPhotoShareEvent) }, enabled = state.isShareMenuItemEnabled) {
                Text(stringResource(R.string.results_share))
            }
            TextButton(onClick = { viewModel.handleAction(VeltenixAction.DeleteClicked) }) { Text(stringResource(R.string.results_delete)) }
        }
        if (deleteFailed) {
            Text(stringResource(R.string.results_delete_failed))
            // The flag is cleared before the retry is sent, so a second failure sets it again
            // through ShowDeleteError.
            Button(onClick = { deleteFailed = false; viewModel.handleAction(VeltenixAction.RetryDeleteClicked) }) {
                Text(stringResource(R.string.dialog_try_again))
            }
        }
    }
    // Confirm, Cancel and an outside tap all go through answer, which hides the dialog before
    // reporting. Dismissing counts as DISMISS, the same as Cancel.
    if (confirmDelete) {
        val answer = { button: DialogButton ->
            confirmDelete = false
            viewModel.handleAction(VeltenixAction.DialogResultReceived(button))
        }
        AlertDialog(
            onDismissRequest = { answer(DialogButton.DISMISS) },
            title = { Text(stringResource(R.string.results_delete_title)) },
            confirmButton = { TextButton(onClick = { answer(DialogButton.CONFIRM) }) { Text(stringResource(R.string.results_delete)) } },
            dismissButton = { TextButton(onClick = { answer(DialogButton.DISMISS) }) { Text(stringResource(R.string.dialog_cancel)) } },
        )
    }
    // Only Rate reports to the view model. Later and dismissing just hide the dialog without
    // telling it.
    if (askRating) {
        AlertDialog(
            onDismissRequest = { askRating = false },
            title = { Text(stringResource(R.string.rate_app_title)) },
            confirmButton = {
                TextButton(onClick = { askRating = false; viewModel.handleAction(VeltenixAction.RateAppClicked) }) {
                    Text(stringResource(R.string.rate_app_rate))
                }
            },
            dismissButton = { TextButton(onClick = { askRating = false }) { Text(stringResource(R.string.rate_app_later)) } },
        )
    }
}
