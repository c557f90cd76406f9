/*
 * Composable lambda that captures the sheet's styling and content, then forwards them with the
 * composer to w0.c_2.h each time it is invoked.
 */
package bottomsheet

import T.o_2
import ui.alignment.q_2
import kotlin.jvm.internal.Lambda
import m0.S_2

internal class SheetContentLambda(
    private val sheet: BottomSheetNavigator,
    private val colors: q_2,
    private val shape: S_2,
    private val elevation: Float,
    private val background: Long,
    private val contentColor: Long,
    private val borderColor: Long,
    private val content: b0.n_2,
    private val changed: Int,
) : Lambda<Unit>(2), (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, unused: Int) {
        // The captured changed value, with its lowest bit set, is passed through T.d_2.O; the int
        // given to invoke is not used.
        val flags = T.d_2.O(changed or 1)
        w0.c_2.h(
            sheet,
            colors,
            shape,
            elevation,
            background,
            contentColor,
            borderColor,
            content,
            composer,
            flags,
        )
    }
}
