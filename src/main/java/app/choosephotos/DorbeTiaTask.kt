package app.choosephotos

import android.net.Uri
import app.analytics.Analytics
import kotlinx.coroutines.delay
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorTapInfo
import user.model.PhotoProfileType
import user.model.ScreenInfo
import user.model.ScreenName

internal class DorbeTiaTask(
    private val viewModel: ChoosePhotosViewModel,
    private val index: Int,
    private val uri: Uri,
) {

    /**
     * The start event is sent before the wait. The wait is index * 200 + 500 ms, so index 0 waits
     * 500 ms and index 3 waits 1,100 ms before dorbeTia.
     */
    suspend fun run() {
        (viewModel.eventHelper.analytics as Analytics)
            .sessionEventSender.send(
                event = AnalyticsEvent.USER_PHOTO_ANALYZING_START,
                params = AnalyticsEventParams(
                    errorTapInfo = ErrorTapInfo(type = PhotoProfileType.GOOD_PHOTO_PROFILE),
                    screenInfo = ScreenInfo(
                        screenName = ScreenName.SELECT_GOOD_PHOTOS_SCREEN
                    )
                ),
            )

        // Staggers the analysis of each photo by its position
        delay(index * 200 + 500L)
        val isValid = viewModel.galleryRepository.dorbeTia(uri)
        // Each result updates state for its own uri.
        viewModel.updateState(
            CyterioStateReduced(
                uri = uri,
                isValid = isValid,
                viewModel = viewModel
            )
        )
    }
}
