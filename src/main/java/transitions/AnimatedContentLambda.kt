package transitions

import androidx.compose.runtime.Composer.Companion as k_2
import androidx.compose.runtime.Composer as o_2
import android.net.Uri
import app.core.models.SerializableParcel
import app.ui.helpers.UiUtils
import app.ui.helpers2.ComposeHelpers
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier as q_2
import ui.update.UpdateDownloaded
import ui.update.UpdateDownloading
import ui.update.UpdateState
import x.r_2

/**
 * Mode 0 renders an update state inside AnimatedContent, mode 1 renders one photo item of a lazy list.
 */
class AnimatedContentLambda private constructor(
    val mode: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Mode 1 stores items in firstArg, the photo Uri in secondArg and the index-taking click
     * callback in thirdArg.
     */
    constructor(items: List<SerializableParcel>, photoUri: Uri, onItemClick: (Int) -> Unit) :
        this(1, items, photoUri, onItemClick)

    /**
     * Mode 0 stores secondaryAction before modifier, so secondArg is the secondary action and
     * thirdArg the modifier, unlike the parameter order.
     */
    constructor(primaryAction: () -> Unit, modifier: q_2, secondaryAction: () -> Unit) :
        this(0, primaryAction, secondaryAction, modifier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
        when (mode) {
            0 -> {
                // p1 is never read; p2 carries the state or index, p3 the composer.
                val state = p2 as UpdateState?
                val composer = p3 as o_2
                if (state is UpdateDownloaded) {
                    composer.startReplaceGroup(1326537247)
                    ComposeHelpers.UpdateDownloadedContent(state, firstArg as () -> Unit, thirdArg as q_2, composer, 0)
                    composer.endReplaceGroup()
                } else if (state is UpdateDownloading) {
                    composer.startReplaceGroup(1326800127)
                    ComposeHelpers.UpdateDownloadingContent(
                        state,
                        secondArg as () -> Unit,
                        firstArg as () -> Unit,
                        thirdArg as q_2,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    // Any non-null state other than the two handled subtypes throws, after the
                    // paired Q and p calls.
                    if (state != null) {
                        composer.startReplaceGroup(-1065588960)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    // No state yet: show a placeholder box
                    composer.startReplaceGroup(1327081886)
                    r_2.a(
                        q_2.padding(8f.dp, 16f.dp).fillMaxWidth(
                                1.0F
                            ).height(
                            64f.dp
                        ),
                        composer,
                        6
                    )
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as o_2
                var dirty = (p4 as Number).toInt()
                // With bits 0x30 clear, the index flag is set here: 32 when composer.changed(index)
                // returns true, else 16.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Masking with 0x91 gives 144 only when bit 0 is clear and bits 0x10 and 0x80 are
                // set; then, if composer.skipping is true, the item body is not run.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // index must lie within firstArg's bounds, or the lookup throws.
                    val photoInfo = (firstArg as List<*>)[index] as SerializableParcel
                    val shapePercentage = 48f
                    composer.startReplaceGroup(-125931593)
                    val onItemClick = thirdArg as (Int) -> Unit
                    // The stored click lambda is rebuilt when the index flag is 32, when
                    // composer.changed(onItemClick) is true, or when the stored value is k_2.Empty.
                    val invalid = ((dirty and 0x70) == 32) or composer.changed(onItemClick)
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === k_2.Empty) {
                        // Capturing index makes each item call onItemClick with its own position.
                        onClick = { onItemClick(index) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    UiUtils.PhotoResultView(photoInfo, secondArg as Uri, shapePercentage, onClick as () -> Unit, composer, 384)
                }
            }
        }
    }
}
