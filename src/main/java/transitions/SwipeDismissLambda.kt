package transitions

import E.e_2
import E0.i
import E0.j_2
import E0.k_2
import androidx.compose.runtime.CompositionLocalMap as n0_2
import androidx.compose.runtime.Composer as o_2
import androidx.compose.runtime.internal.ComposableLambda as n_2
import app.dispatch.f_2
import ui.alignment.h_2
import androidx.compose.ui.Modifier as q_2
import app.feature.util.B_2
import m0.K_2
import m0.u_2
import x.m_2
import x.r0_2
import x.t0_2
import x.u0_2
import x.v0_2

class SwipeDismissLambda(
    modifier: q_2,
    dismissBackground: e_2,
    backgroundColor: Long,
    content: n_2
) : Function3<u0_2, o_2, Int, Unit> {

    val modifier: q_2 = modifier
    val background: e_2 = dismissBackground
    val backgroundColor: Long = backgroundColor
    val content: n_2 = content

    override fun invoke(rowScope: u0_2, composer: o_2, changed: Int): Unit {
        // When changed masked with 0x11 equals 16 and composer.skipping is true, the row body is not
        // run.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each step wraps the previous result, so reordering these calls changes the final
            // modifier.
            var innerModifier: q_2 = androidx.compose.foundation.layout.a_2.k(modifier, 8f, 16f)
            innerModifier = androidx.compose.foundation.layout.c_2.d(innerModifier, 1.0F)
            innerModifier = androidx.compose.foundation.layout.c_2.e(innerModifier, 64f)
            innerModifier = com.google.common.util.concurrent.q_2.t(innerModifier, background)
            val rectangleShape: B_2 = K_2.a
            innerModifier = androidx.compose.foundation.a_2.b(innerModifier, backgroundColor, rectangleShape)
            // background is applied twice in the chain; here it is paired with u_2.b(0.15F,
            // u_2.d).
            innerModifier = f_2.n(innerModifier, 1f, u_2.b(0.15F, u_2.d), background)
            innerModifier = androidx.compose.foundation.layout.a_2.n(innerModifier, 8f, 0.0f, 16f, 0.0f, 10)
            val verticalAlignment: h_2 = f0.b_2.k
            val measurePolicy: t0_2 = r0_2.b(m_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap: n0_2 = composer.currentCompositionLocalMap
            val materializedModifier: q_2 = f0.a_2.d(composer, innerModifier)
            val factory: j_2 = k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            T.d_2.I(composer, measurePolicy, k_2.f)
            T.d_2.I(composer, localMap, k_2.e)
            val setCompositeKeyHash: i = k_2.g
            // The hash is written when composer.inserting is set or the stored value differs from
            // compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                kotlin.collections.a_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            T.d_2.I(composer, materializedModifier, k_2.d)
            content.invoke(v0_2.a, composer, 6)
            composer.endNode()
        }
    }
}
