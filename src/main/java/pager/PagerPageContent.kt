/*
 * Renders a single page: it picks the entry at page from resolvedItems and hands it, together with
 * the other arguments and a fill-size modifier, to AppHelpers.PhotoResultContent.
 */
package pager

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.common.util.concurrent.AppHelpers
import app.core.models.SerializableParcel
import status.PlaybackItem

/**
 * Content of one HorizontalPager page: shows the item at [page].
 */
@Composable
fun PagerScope.PagerPageContent(
    page: Int,
    resolvedItems: List<SerializableParcel>,
    googleItem: Uri,
    pageState: PlaybackItem,
    state: Boolean,
    onItemClick: () -> Unit,
    onFavoriteToggle: () -> Unit,
    innerScrollEnabled: Float
) {
    // page must lie in 0 until resolvedItems.size; any other value makes the list lookup throw
    // IndexOutOfBoundsException.
    val item = resolvedItems[page]

    val modifier = Modifier.fillMaxSize()

    // The modifier is passed between onFavoriteToggle and innerScrollEnabled.
    AppHelpers.PhotoResultContent(
        item,
        googleItem,
        pageState,
        state,
        onItemClick,
        onFavoriteToggle,
        modifier,
        innerScrollEnabled
    )
}
