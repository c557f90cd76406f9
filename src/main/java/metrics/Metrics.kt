package metrics

import android.content.Context
import w0.c_2

/** Display-metric conversions. */
object Metrics {
    /** A length in dp as pixels on the context's display. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float = c_2.V(dp, context)
}
