/*
 * Shares the selected result. It resolves the image URL, tracks a share event, downloads the image
 * as a jpg and hands the file to the view through an effect. Failures become an OnError effect,
 * while cancellation is passed on.
 */
package app.cyterio

import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.VeltenixGeneration
import user.model.ScreenInfo
import user.model.ScreenName
import app.analytics.InputParamsParser
import app.core.models.Content
import app.veltenix.state.ShareButtonState

class CyterioPhotoShareAction(private val viewModel: VeltenixViewModel) {

    /**
     * If user decides to share photo he needs to download it first
     * after that we send effect to view which will open sharing
     */
    suspend operator fun invoke() {
        try {
            viewModel.updateState { copy(tryAgainButtonState = ShareButtonState.READY) }
            val veltenix = (viewModel.state.value.let {
                it.veltenixResults[it.selectedIndex]
            } as? Content)
            // If the selected entry is not Content or has no imageUrl, the call ends silently,
            // with no analytics and no effect.
            val photoUrl = veltenix?.imageUrl?.let { Uri.parse(it) } ?: return
            val analytics = viewModel.veltenixAnalytics
            val userFace = viewModel.awaitUserFace()
            val params = AnalyticsEventParams(
                veltenixScreenInfo = InputParamsParser.buildVeltenixEvent(
                    viewModel.inputParams,
                    viewModel.state.value.selectedIndex
                ),
                userFace = userFace,
                screenInfo = ScreenInfo(ScreenName.CYTERIO_SCREEN),
                faceGeneration = VeltenixGeneration(count = 1)
            )
            analytics.veltenixTrackEventWithUserFace(
                AnalyticsEvent.CYTERIO_PHOTO_SHARE,
                params
            )
            // The share event is already tracked at this point, so it is logged even when the
            // download fails; getOrThrow sends that failure to the OnError branch.
            val file = viewModel.fileDownloader.download(photoUrl, "jpg").getOrThrow()
            viewModel.emitEffect { ChoosePhotosEvent.OnSharedImageReady(file) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.emitEffect { ChoosePhotosEvent.OnError }
        }
    }
}
