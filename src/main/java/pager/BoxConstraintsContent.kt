package pager

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ExperimentalFoundationApi as ExperimentalSnapperApi
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider as SnapperLayoutInfo
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior as rememberSnapperFlingBehavior
import app.core.models.SerializableParcel

/**
 * Content of a BoxWithConstraints: a snapping row of items sized [pageSize].
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun BoxWithConstraintsScope.BoxConstraintsContent(
    playerState: SnapperLayoutInfo,
    pageSize: Dp,
    pagerState: LazyListState,
    resolvedItems: List<SerializableParcel>,
    videoItem: Uri,
    onVideoSelected: (Uri) -> Unit
) {
    // Fling behaviour that snaps to items of the row
    val googleItem = rememberSnapperFlingBehavior(snapLayoutInfoProvider = playerState)

    // Horizontal padding that lets the first and last items sit in the centre
    val paddingHolder = PaddingValues(
        horizontal = (maxWidth - pageSize) / 2
    )

    // Items spaced 4dp apart
    val itemArrangement = Arrangement.spacedBy(4.dp)

    // Modifier: fixed width, fill height
    val playlistModifier = Modifier
        .width(pageSize)
        .fillMaxHeight()

    // Row content, rebuilt when the items, the selected uri or the callback change
    val rowContent: LazyListScope.() -> Unit = remember(
        resolvedItems, videoItem, onVideoSelected
    ) {
        {
            // One PlaylistItem per element, each given the same selected uri and callback. An
            // empty list gives an empty row.
            items(resolvedItems) { item ->
                PlaylistItem(item, videoItem, onVideoSelected)
            }
        }
    }

    // The padding is derived from maxWidth while the row is pageSize wide. For example, maxWidth
    // 360dp and pageSize 300dp give 30dp per side. pageSize must not exceed maxWidth, because
    // PaddingValues rejects negative padding.
    LazyRow(
        modifier = playlistModifier,
        state = pagerState,
        contentPadding = paddingHolder,
        horizontalArrangement = itemArrangement,
        flingBehavior = googleItem,
        content = rowContent
    )
}
