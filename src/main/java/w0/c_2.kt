package w0

import android.content.Context
import android.util.TypedValue

/** Converts a length in dp to pixels with the context's display metrics. */
object c_2 {
    @JvmStatic
    fun V(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
