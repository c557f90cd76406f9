/*
 * Lays out one fixed-height row as a composable lambda. Unless the call is skipped, it adds
 * padding, full width, a 64dp height, a clip, a fill, a border and inner padding to the given
 * modifier, then emits one layout node by hand. The node is opened with startReusableNode and is
 * created or reused depending on composer.inserting. It then gets its measure policy, composition
 * locals, compound key hash and modifier, and the stored content runs inside it before endNode
 * closes it. The constructor values are kept as fields and read on every invocation.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package transitions

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import E0.k_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import x.r0_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.RowScope
import x.v0_2

/**
 * Implements Function3 over RowScope, Composer and the changed bit mask, so an instance can be
 * passed where row content is expected.
 */
class SwipeDismissLambda(
    modifier: Modifier,
    dismissBackground: CornerBasedShape,
    backgroundColor: Long,
    content: ComposableLambda
) : Function3<RowScope, Composer, Int, Unit> {

    val modifier: Modifier = modifier
    val background: CornerBasedShape = dismissBackground
    val backgroundColor: Long = backgroundColor
    val content: ComposableLambda = content

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int): Unit {
        // When changed masked with 0x11 equals 16 and composer.skipping is true, the row body is not
        // run.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var innerModifier: Modifier = modifier.padding(8f.dp, 16f.dp)
            innerModifier = innerModifier.fillMaxWidth(1.0F)
            innerModifier = innerModifier.height(64f.dp)
            // The clip comes before the fill, so the rectangular background below paints only
            // inside the background shape.
            innerModifier = innerModifier.clip(background)
            val rectangleShape: Shape = RectangleShape
            // The Long is reinterpreted through toULong as Compose's packed Color value, so it
            // must hold those packed bits rather than an ARGB int.
            innerModifier = innerModifier.background(Color(backgroundColor.toULong()), rectangleShape)
            // background is applied twice in the chain; here it is paired with a faint light grey border.
            innerModifier = innerModifier.border(1f.dp, Color.LightGray.copy(alpha = 0.15F), background)
            // This padding comes after the border, so content is inset 8dp at the start and 16dp
            // at the end, with no vertical inset.
            innerModifier = innerModifier.padding(8f.dp, 0.0f.dp, 16f.dp, 0.0f.dp)
            val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
            val measurePolicy: MeasurePolicy = r0_2.b(Arrangement.Start, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = f0.a_2.d(composer, innerModifier)
            val factory = k_2.b
            composer.startReusableNode()
            // When inserting, no node exists at this slot yet, so one is built from the factory.
            // Otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            T.d_2.I(composer, measurePolicy, k_2.f)
            T.d_2.I(composer, localMap, k_2.e)
            val setCompositeKeyHash = k_2.g
            // The hash is written when composer.inserting is set or the stored value differs from
            // compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                // Storing the hash first lets later passes skip this write while the hash is
                // unchanged; apply then passes it to the setter on the node.
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash as Any?.(Int) -> Unit)
            }
            T.d_2.I(composer, materializedModifier, k_2.d)
            content.invoke(v0_2.a, composer, 6)
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode()
        }
    }
}
