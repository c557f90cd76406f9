/*
 * Turns each SideEffect from the Veltenix view model into an Android action: finishing the
 * activity, requesting a permission, showing dialogs, toasts or the in-app review, opening app
 * settings, or sharing a file. Some branches feed results back through handleEvent, such as the
 * rate dialog's confirm and the review flow's completion. Object effects are matched by equality
 * and data-carrying ones by type, and anything else throws.
 */
package app.cyterio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.FileProvider
import app.navigation.bindings.ActivityDialogRouter
import app.dispatch.ActionCallback
import app.veltenix.state.NavigateBack
import app.veltenix.state.OpenAppSettings
import app.veltenix.state.RequestInAppReview
import app.veltenix.state.RequestPermission
import app.veltenix.state.ShareFile
import app.veltenix.state.ShowDialog
import app.veltenix.state.ShowRateDialog
import app.veltenix.state.ShowToast
import app.veltenix.state.VeltenixAction
import app.veltenix.state.SideEffect
import onboarding.coroutine.ShowConfirmDialog
import app.support.AppHelpers
import app.ui.editor.ContentCallback
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VeltenixEffectHandler(
    private val host: VeltenixHost,
    private val launcherHolder: ActionCallback,
    private val veltenixRequest: ContentCallback,
    private val context: Context,
    private val scope: CoroutineScope,
    private val activity: Activity?,
    private val viewModel: VeltenixViewModel,
) {
    suspend fun handleEffect(effect: SideEffect) {
        when {
            // Assumes host is an ActivityDialogRouter; any other host makes the cast throw
            // ClassCastException.
            effect == NavigateBack -> (host as ActivityDialogRouter).activityNavigator.finish()
            effect == RequestPermission ->
                (launcherHolder.launcher ?: error("ActivityResultLauncher cannot be null")).launch(launcherHolder.input)
            effect == ShowRateDialog -> {
                val onConfirmClick: () -> Unit = {
                    viewModel.handleEvent(VeltenixAction.RateAppClicked)
                }
                val onDismiss: () -> Unit = {}
                // The dialog runs in the handler's scope, so cancelling that scope cancels it.
                scope.launch(block = ShowConfirmDialog(veltenixRequest, context, onDismiss, onConfirmClick, null))
            }
            effect == OpenAppSettings -> {
                (host as ActivityDialogRouter).context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", (host as ActivityDialogRouter).context.packageName, null),
                    ),
                )
            }
            effect is ShowToast -> Toast.makeText(context, effect.text.resolve(context), Toast.LENGTH_SHORT).show()
            effect == RequestInAppReview -> {
                // Without an activity the effect is dropped and OnCompleteInAppReview is never
                // sent.
                activity?.let { act: Activity ->
                    val onReviewComplete: () -> Unit = {
                        viewModel.handleEvent(ChoosePhotosEvent.OnCompleteInAppReview)
                    }
                    val reviewManager = ReviewManagerFactory.create(act.applicationContext ?: act)
                    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                        // The review sheet can only be launched when the request succeeded
                        if (task.isSuccessful) {
                            reviewManager.launchReviewFlow(act, task.result).addOnCompleteListener { onReviewComplete() }
                        } else {
                            // A failed request still sends OnCompleteInAppReview, so either path
                            // reports completion.
                            onReviewComplete()
                        }
                    }
                }
            }
            effect is ShareFile -> {
                val file = effect.file
                val ctx = context
                // The authority must match a FileProvider declared as packageName.FileProvider; a
                // mismatch or a file outside its paths makes getUriForFile throw
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.FileProvider", file)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = ctx.contentResolver.getType(uri)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // NEW_TASK allows starting from a non-activity context; READ_URI_PERMISSION
                    // lets the receiving app open the content URI.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                ctx.startActivity(Intent.createChooser(intent, "Veltenix").apply {
                    // The chooser is a separate intent, so it needs NEW_TASK again.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
            effect is ShowDialog -> {
                AppHelpers.sendEvent(
                    host,
                    "VeltenixDialogDeleteAll",
                    effect.title,
                    effect.message,
                    effect.confirmButtonText,
                    effect.cancelButtonText,
                    effect.confirmButtonColor?.value,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
