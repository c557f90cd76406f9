/*
 * Dispatches one call of a Composer-and-flags function to one of several bodies and casts owner to
 * the type the chosen case needs, so an owner of the wrong type fails with ClassCastException. The
 * list cases map a global item index onto an interval and call that interval's item lambda with
 * the position inside it. The other cases forward to one composable of the owner, sending the
 * stored flags with bit 0 forced on through UiHelpers.updateChangedFlags.
 */
package app.ui.support

import androidx.compose.runtime.Composer
import app.ui.helpers3.UiHelpers
import app.ui.boxes.BoxComposables
import app.ui.dialogs.DialogContent
import app.ui.dialogs.DialogFrame
import app.ui.effects.EffectSection
import app.ui.input.InputEditorState
import app.ui.layout.UiModifier
import app.ui.lists.ListInterval
import app.ui.lists.NavState
import app.ui.media.MediaContent
import app.ui.panels.PanelSection
import app.ui.render.RenderSection
import app.ui.sticky.StickyHeaderState
import app.ui.sticky.StickyInterval
import app.ui.sticky.StickyScope
import app.ui.views.InputComposables
import app.ui.views.ViewSection

/**
 * Merged composable lambdas; [caseIndex] selects the body. [changed] is the item index for
 * the item-content cases and the restart flags for the others.
 */
internal class ContentLambda(
    private val owner: Any,
    private val changed: Int,
    private val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedBits: Int) {
        when (caseIndex) {
            0 -> {
                // The body runs unless the two low bits of changedBits equal 2 while the composer
                // is skipping. For example, changedBits 2 with skipping true jumps to the group
                // end, while changedBits 0 or 3, or a composer that is not skipping, recomposes
                // the item.
                if ((changedBits and 3) != 2 || !composer.skipping) {
                    val index = changed
                    val provider = owner as ItemProviderImpl
                    val intervalList = provider.state.intervals
                    // intervalAt finds the interval covering the global index, so index has to lie
                    // within the list's items.
                    val interval = intervalList.intervalAt(index)
                    // For example, index 7 in an interval starting at 5 gives local index 2.
                    val localIndex = index - interval.startIndex
                    (interval.value as ItemContent).content.invoke(StateView.instance, localIndex, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Cases 1 through 9 share this flag step; only the cast owner and the target
                // composable differ.
                val index = UiHelpers.updateChangedFlags(changed or 1)
                val delegate = owner as InputEditorState
                InputComposables.Content(delegate, composer, index)
            }
            2 -> {
                val index = UiHelpers.updateChangedFlags(changed or 1)
                val delegate = owner as ViewSection
                delegate.Content(index, composer)
            }
            3 -> {
                val index = UiHelpers.updateChangedFlags(changed or 1)
                val delegate = owner as RenderSection
                delegate.Content(index, composer)
            }
            4 -> {
                val index = UiHelpers.updateChangedFlags(changed or 1)
                val delegate = owner as PanelSection
                delegate.Content(index, composer)
            }
            5 -> {
                val index = UiHelpers.updateChangedFlags(changed or 1)
                val delegate = owner as DialogContent
                delegate.Content(index, composer)
            }
            6 -> {
                val index = UiHelpers.updateChangedFlags(changed or 1)
                val delegate = owner as DialogFrame
                delegate.Content(index, composer)
            }
            7 -> {
                val index = UiHelpers.updateChangedFlags(changed or 1)
                val delegate = owner as MediaContent
                // Unlike its neighbours, this case passes the owner as the first argument of r_2.e
                // rather than calling a Content member.
                com.google.common.util.concurrent.r_2.e(delegate, composer, index)
            }
            8 -> {
                val index = UiHelpers.updateChangedFlags(changed or 1)
                val delegate = owner as EffectSection
                delegate.Content(index, composer)
            }
            9 -> {
                val index = UiHelpers.updateChangedFlags(changed or 1)
                BoxComposables.Box(owner as UiModifier, composer, index)
            }
            10 -> {
                if ((changedBits and 3) != 2 || !composer.skipping) {
                    val index = changed
                    val item = owner as NavState
                    val surfaceList = item.content
                    val intervalList = surfaceList.intervals
                    val interval = intervalList.intervalAt(index)
                    // This uses the same mapping as case 0, but the intervals come from the
                    // NavState's content and the item lambda receives its itemScope.
                    val localIndex = index - interval.startIndex
                    (interval.value as ListInterval).item.invoke(item.itemScope, localIndex, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any caseIndex outside 0 to 10, including negatives, lands here. Unlike the other
                // list cases, the item lambda gets 6 rather than 0 as its flags.
                if ((changedBits and 3) != 2 || !composer.skipping) {
                    val index = changed
                    val delegate = owner as StickyHeaderState
                    val stickyList = delegate.content
                    val intervalList = stickyList.intervals
                    val interval = intervalList.intervalAt(index)
                    val localIndex = index - interval.startIndex
                    (interval.value as StickyInterval).item.invoke(StickyScope.instance, localIndex, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
