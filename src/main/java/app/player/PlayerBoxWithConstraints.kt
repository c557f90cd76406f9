/*
 * Draws the player view while its media is current, and the caller's placeholder content while the
 * image flag is set; the box stacks the content over the view when both show.
 */
package app.player

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import androidx.compose.ui.Modifier as q_2
import androidx.compose.runtime.State as b1_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope as w_2
import androidx.compose.ui.draw.clipToBounds

@Suppress("UNCHECKED_CAST")
@Composable
fun w_2.PlayerBoxWithConstraints(
    viewModel: PlayerState,
    state: q_2,
    layoutParams: ViewGroup.LayoutParams,
    resizeMode: Int,
    player: ExoPlayerWrapper,
    imageVisible: b1_2<Boolean>,
    content: (@Composable w_2.(placeholderUrl: String) -> Unit)? = null
) {
    if (viewModel.isCurrentMedia.value) {
        AndroidView(
            factory = remember(layoutParams, resizeMode, player) {
                ViewOrValidationFactory(
                    layoutParams,
                    resizeMode,
                    0,
                    player
                )
            } as (Context) -> PlayerView,
            modifier = state.clipToBounds()
        )
    }
    if (imageVisible.value) {
        // Throws if placeholderUrl is null while the image is visible.
        content?.invoke(this@PlayerBoxWithConstraints, viewModel.placeholderUrl!!)
    }
}
