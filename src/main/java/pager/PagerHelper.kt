/*
 * Groups Compose and RecyclerView helpers that share no state with each other. Pager passes every
 * argument straight to LazyHorizontalGrid, and ScrollButton draws a transparent 44dp button that
 * is enabled only while its PlaybackItem is READY. rememberIsScrolling turns a stream of drag
 * interactions into a Boolean State. The three compute functions work out a scrollbar's extent,
 * offset and range from the first and last laid-out children. With smoothScrollbarEnabled off they
 * count in items; with it on they estimate in pixels. A caller should pass the same flag and
 * children to all three so that the results use the same unit.
 */
package pager

import android.view.View
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import status.PlaybackItem
import theme.AppColors

/**
 * Pager, button and scrollbar helpers.
 */
object PagerHelper {

    /**
     * Horizontally scrolling grid laid out in [rows].
     */
    @JvmStatic
    @Composable
    fun Pager(
        rows: GridCells,
        modifier: Modifier,
        state: LazyGridState = rememberLazyGridState(),
        contentPadding: PaddingValues,
        reverseLayout: Boolean = false,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyGridScope.() -> Unit
    ) {
        LazyHorizontalGrid(
            rows = rows,
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    /**
     * ScrollButton composable, enabled only while [state] is READY.
     */
    @JvmStatic
    @Composable
    fun ScrollButton(
        state: PlaybackItem,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The disabled colours keep the container transparent, so only the content colour shows
        // whether the button is enabled.
        Button(
            onClick = onClick,
            modifier = modifier.width(44.dp),
            enabled = state == PlaybackItem.READY,
            shape = RoundedCornerShape(48),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = AppColors.buttonContent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = AppColors.buttonContentDisabled
            )
        ) {
            ScrollButtonContent(state)
        }
    }

    /** Whether a drag is in progress on the given interaction source. */
    @JvmStatic
    @Composable
    fun rememberIsScrolling(interactionSource: InteractionSource): State<Boolean> {
        // The State is remembered so that it survives recomposition, and callers read its value to
        // observe changes.
        val isScrolling = remember { mutableStateOf(false) }
        // Keyed on interactionSource: a new source cancels the old collector and starts again with
        // an empty drag list.
        LaunchedEffect(interactionSource) {
            // Drags that have started and not yet stopped or been cancelled
            val activeDrags = mutableListOf<DragInteraction.Start>()
            // collect suspends for as long as the effect is active, so this loop ends only when
            // the effect is cancelled.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is DragInteraction.Start -> activeDrags.add(interaction)
                    is DragInteraction.Stop -> activeDrags.remove(interaction.start)
                    is DragInteraction.Cancel -> activeDrags.remove(interaction.start)
                }
                // Stop and Cancel remove their matching Start, so overlapping drags keep this true
                // until every one has ended. Other interaction types leave the list unchanged and
                // simply write the same value again.
                isScrolling.value = activeDrags.isNotEmpty()
            }
        }
        return isScrolling
    }

    @JvmStatic
    fun computeScrollExtent(
        state: RecyclerView.State,
        orientation: OrientationHelper,
        startChild: View?,
        endChild: View?,
        layoutManager: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean
    ): Int {
        // Returns 0 when there are no children, the adapter is empty or either edge child is null.
        return if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                // Counts items, not pixels. For example, positions 3 and 7 give |3 - 7| + 1 = 5.
                abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
            } else {
                // The pixel span from the start edge of startChild to the end edge of endChild.
                // For example, -50 to 900 gives 950.
                val extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
                // The span is capped at the visible space, so 950 with a totalSpace of 800 gives
                // 800.
                min(orientation.totalSpace, extent)
            }
        } else {
            0
        }
    }

    /**
     * Compute scroll offset for the list.
     */
    @JvmStatic
    fun computeScrollOffset(
        state: RecyclerView.State,
        orientation: OrientationHelper,
        startChild: View?,
        endChild: View?,
        layoutManager: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean,
        reverseLayout: Boolean
    ): Int {
        return if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
            // Taking the min and max makes the result independent of which child is passed as the
            // start.
            val minPosition = min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
            val maxPosition = max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
            val itemsBefore = if (reverseLayout) {
                // In reverse layout, the items before the view are those after the highest
                // position. For example, 20 items with a max position of 7 give 20 - 7 - 1 = 12.
                max(0, state.itemCount - maxPosition - 1)
            } else {
                // With positions 3 and 7, this gives 3 items before.
                max(0, minPosition)
            }
            if (!smoothScrollbarEnabled) {
                itemsBefore
            } else {
                // Estimate the offset from the average size of the laid out items
                val laidOutArea = abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
                // For example, an area of 950 over 5 items gives an average of 190px per item.
                val itemRange = abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                // The item count is scaled by the average item size, plus how far startChild sits
                // before the padded start. For example, 3 * 190 + (0 - (-50)) = 620.
                Math.round(
                    itemsBefore * (laidOutArea.toFloat() / itemRange) +
                        (orientation.startAfterPadding - orientation.getDecoratedStart(startChild))
                )
            }
        } else {
            0
        }
    }

    /**
     * Compute scroll range for the list.
     */
    @JvmStatic
    fun computeScrollRange(
        state: RecyclerView.State,
        orientation: OrientationHelper,
        startChild: View?,
        endChild: View?,
        layoutManager: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean
    ): Int {
        return if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                // Without smoothing, the range is the item count, which matches the item units of
                // the extent and offset.
                state.itemCount
            } else {
                // Unlike the extent, this area is not run through abs or capped at totalSpace.
                val laidOutArea = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
                // For example, 950px over 5 items with 20 items in total gives 950 / 5 * 20 =
                // 3800.
                val laidOutRange = abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                (laidOutArea.toFloat() / laidOutRange * state.itemCount).toInt()
            }
        } else {
            0
        }
    }
}
