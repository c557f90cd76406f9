package app.player

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import ui.alignment.q_2
import T.b1_2
import x.w_2

@Suppress("UNCHECKED_CAST")
@Composable
fun app.player.PlayerBoxWithConstraints(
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
            modifier = com.google.common.util.concurrent.q_2.u(state)
        )
    }
    if (imageVisible.value) {
        content?.invoke(this@PlayerBoxWithConstraints, viewModel.placeholderUrl!!)
    }
}
