/*
 * Handles the result of a dialog on the choose-photos screen, choosing the action by its dialog
 * id. The no-face and multiple-faces error dialogs only log a "got it" tap. Closing without saving
 * goes back at once when declined; when confirmed, it resumes the profile, logs the update with
 * the profile's sorted index and goes back. Confirmed deletion looks up that index, deletes the
 * profile, sends a delete-success event and goes back, while declined deletion does nothing. On
 * both confirmed paths, a failed Result is reported and emitted as a failure effect instead of
 * going back.
 */
package app.choosephotos

import app.analytics.Analytics
import app.dialog.DialogResult
import app.util.AppHelpers
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorReason
import user.model.ErrorTapInfo
import user.model.PhotoProfileType
import user.model.ScreenInfo
import user.model.ScreenName
import user.model.TapType

internal class ChoosePhotosIntentHandler(
    private val effect: DialogResult,
    private val viewModel: ChoosePhotosViewModel,
) {

    suspend fun run() {
        // Dialog ids not listed here fall through with no action.
        when (effect.dialogId) {
            "ChoosePhotosNoFace" -> {
                viewModel.eventHelper.logErrorDialogTap(
                    "no face",
                    ErrorReason.NO_PEOPLE_DETECTED,
                    TapType.GOT_IT,
                    ErrorTapInfo(type = PhotoProfileType.GOOD_PHOTO_PROFILE)
                )
            }

            "ChoosePhotosMultipleFaces" -> {
                viewModel.eventHelper.logErrorDialogTap(
                    "multiple faces",
                    ErrorReason.MULTI_PEOPLE_DETECTED,
                    TapType.GOT_IT,
                    ErrorTapInfo(type = PhotoProfileType.GOOD_PHOTO_PROFILE)
                )
            }

            "ChoosePhotosCloseWithoutSaving" -> {
                when (effect.isConfirmation) {
                    false -> viewModel.emitEffect(CyterioScreenEffect.GoBack)
                    true -> {
                        val resumeProfileResult = viewModel.resumeProfile()
                        // A Result holds either a value or an exception, so exactly one of this
                        // block and the exceptionOrNull block below runs.
                        if (resumeProfileResult.isSuccess) {
                            // The cast throws ClassCastException unless the intention is an
                            // EditProfile.
                            val index = (viewModel.intention as EditProfile).profile.let {
                                AppHelpers.findSortedIndex(it.id, viewModel.veltenixRepository)
                            }
                            viewModel.eventHelper.logProfileUpdated(index)
                            viewModel.emitEffect(CyterioScreenEffect.GoBack)
                        }
                        resumeProfileResult.exceptionOrNull()?.let {
                            viewModel.reportError(it)
                            viewModel.emitEffect(CyterioScreenEffect.CreateProfileFailed)
                        }
                    }
                }
            }

            "ChoosePhotosDeleteProfile" -> {
                when (effect.isConfirmation) {
                    // Declining deletion emits no effect and deletes nothing.
                    false -> Unit
                    true -> {
                        // The index is read before deleting, while the profile is still in
                        // veltenixRepository for the lookup.
                        val index = (viewModel.intention as EditProfile).profile.let {
                            AppHelpers.findSortedIndex(it.id, viewModel.veltenixRepository)
                        }

                        val deleteProfileResult = viewModel.deleteProfile()
                        // On success the event carries the index found before deletion, and
                        // eventHelper.analytics must be an Analytics instance for the cast to
                        // pass.
                        if (deleteProfileResult.isSuccess) {
                            (viewModel.eventHelper.analytics as Analytics)
                                .sessionEventSender.send(
                                    event = AnalyticsEvent.PROFILE_DELETE_SUCCESS,
                                    params = AnalyticsEventParams(
                                        actionPerformedAtScreen = index,
                                        screenInfo = ScreenInfo(
                                            screenName = ScreenName.SELECT_GOOD_PHOTOS_SCREEN
                                        )
                                    ),
                                )

                            viewModel.emitEffect(CyterioScreenEffect.GoBack)
                        }

                        // A failed delete emits DeleteProfileFailed instead of GoBack.
                        deleteProfileResult.exceptionOrNull()?.let {
                            viewModel.reportError(it)
                            viewModel.emitEffect(CyterioScreenEffect.DeleteProfileFailed)
                        }
                    }
                }
            }
        }
    }
}
