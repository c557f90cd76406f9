/*
 * Draws one lazy-list entry for an index, and variant decides how. Variant 0 reads a PhotoItem and
 * shows its first image URL as a 100dp rounded, clickable picture. Variant 1 renders a
 * SelectableProfile through ProfileScreens.ProfileRow, variant 2 renders an EntryItem card, and
 * any other value passes an OptionItem and an 80dp modifier to b_2.d. Before drawing, the scope
 * and index change state are folded into dirty, and the whole body is skipped when allowed. Click
 * handlers are ItemClickAction instances tagged 0, 1 or 2, remembered in the composer and rebuilt
 * only when onItemClick or the clicked item changes.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale as N_2
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer.Companion as k_2
import androidx.compose.runtime.Composer as o_2
import app.profiles.SelectableProfile
import entries.EntryItem
import entryui.EntryItems
import androidx.compose.ui.Modifier as q_2
import options.OptionItem
import photos.PhotoItem
import profileui.ProfileScreens
import theme.AppColors
import androidx.compose.foundation.lazy.LazyItemScope as d_2

// Renders the list entry at the given index; variant selects which kind of entry the list holds.
class ItemsRenderer(
    val items: List<*>,
    val variant: Int,
    val onItemClick: Function1<*, *>
) : (d_2, Int, o_2, Int) -> Unit {
    override fun invoke(scope: d_2, index: Int, composer: o_2, changed: Int) {
        // Only when the caller's bits in mask 6 are clear does composer.changed(scope) add 4
        // (changed) or 2 (same); otherwise changed is used as is.
        val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        // Index gets the same treatment in mask 0x30 (32 changed, 16 same). Skipping needs the
        // 0x93 bits to equal 146, so a same scope (2) plus a same index (16) plus 128 from the
        // caller gives 146.
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                val photo = items[index] as PhotoItem
                composer.startReplaceGroup(-145154055)
                // first() throws NoSuchElementException if the PhotoItem has no image URLs.
                val imageUrl = photo.imageUrls.first()
                val contentScale: N_2 = N_2.Crop
                val modifier: q_2 = androidx.compose.ui.Modifier.size(100f.dp)
                val background: Long = AppColors.thumbnailBackground
                val radius = 20f
                // The same 20dp rounded shape is used for both the background and the clip, so the
                // thumbnail colour and the cropped image share their corners.
                val clipped: q_2 = (
                    modifier.background(Color(background.toULong()), RoundedCornerShape(radius.dp))).clip(
                    RoundedCornerShape(radius.dp)
                )
                composer.startReplaceGroup(-1113039039)
                val onClick = onItemClick
                val invalid = composer.changed(onClick) or composer.changed(photo)
                var action = composer.rememberedValue()
                // k_2.Empty marks a slot that was never written, so the first composition always
                // builds the action.
                if (invalid || action == k_2.Empty) {
                    action = ItemClickAction(onClick, photo, 0)
                    composer.updateRememberedValue(action)
                }
                val function = action as Function0<*>
                composer.endReplaceGroup()
                k4.o_2.b(
                    imageUrl,
                    "image",
                    clipped.clickable(onClick = function as () -> Unit),
                    contentScale,
                    composer,
                    1572912,
                    4024
                )
                composer.endReplaceGroup()
            }
            1 -> {
                val profile = items[index] as SelectableProfile
                composer.startReplaceGroup(-1144960039)
                // Unlike the other variants, this one passes onItemClick straight to ProfileRow
                // instead of wrapping it in a remembered ItemClickAction.
                ProfileScreens.ProfileRow(profile, onItemClick, composer, 0)
                composer.endReplaceGroup()
            }
            2 -> {
                val entry = items[index] as EntryItem
                composer.startReplaceGroup(1367743228)
                composer.startReplaceGroup(1983785892)
                val onClick = onItemClick
                val invalid = composer.changed(onClick) or composer.changed(entry)
                var action = composer.rememberedValue()
                if (invalid || action == k_2.Empty) {
                    action = ItemClickAction(onClick, entry, 1)
                    composer.updateRememberedValue(action)
                }
                val function = action as Function0<*>
                composer.endReplaceGroup()
                EntryItems.EntryItemCard(entry, function, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                // This branch casts items to ArrayList, so a list of any other class throws here
                // even when it holds OptionItem values.
                val option = (items as ArrayList<*>)[index] as OptionItem
                composer.startReplaceGroup(1691581949)
                composer.startReplaceGroup(-1607996945)
                val onClick = onItemClick
                val invalid = composer.changed(onClick) or composer.changed(option)
                var action = composer.rememberedValue()
                if (invalid || action == k_2.Empty) {
                    action = ItemClickAction(onClick, option, 2)
                    composer.updateRememberedValue(action)
                }
                val function = action as Function0<*>
                composer.endReplaceGroup()
                android.support.v4.media.session.b_2.d(
                    option,
                    function,
                    androidx.compose.ui.Modifier.size(80f.dp),
                    composer,
                    384
                )
                composer.endReplaceGroup()
            }
        }
    }
}
