package screen

import android.net.Uri
import android.os.Parcelable
import app.core.models.Veltenix
import mvi.AnalysisState
import paywall.PaywallConfig
import user.model.SubScreenSource

/** Whether any reshoot is still being generated. */
enum class ReshootsStatus { IN_PROGRESS, READY }

/**
 * The reshoots screen's state: the list, its status, the user's access, the last error from the
 * repository, a load failure, and a tick bumped once a minute.
 */
data class ReshootsState(
    val isFullAcc: Boolean,
    val items: List<Veltenix> = emptyList(),
    val state: ReshootsStatus = ReshootsStatus.READY,
    val dialogError: Throwable? = null,
    val isError: Boolean = false,
    val pollingTick: Int = 0,
) : AnalysisState

/** What the reshoots screen is asked to do. */
sealed interface ReshootsEffect {
    data object Close : ReshootsEffect
    data object OpenDetails : ReshootsEffect
    data object OpenPhotoPicker : ReshootsEffect
    data object ShowEmbeddingsConsent : ReshootsEffect
    data object Reload : ReshootsEffect
    data class PhotoSelected(val photoUri: Uri) : ReshootsEffect
    data class OpenVeltenix(val veltenix: Veltenix) : ReshootsEffect
    data class OpenPaywall(
        val subScreenSource: SubScreenSource,
        val paywallConfig: PaywallConfig,
        val payload: Parcelable?,
    ) : ReshootsEffect
}
