/*
 * A fallback requester that offsets the requested bounds, finds the platform View for its
 * coordinates and asks that View to show the rectangle.
 */
package scroll

import android.graphics.Rect
import android.view.View
import E0.j0_2
import E0.n_2
import androidx.compose.ui.geometry.Rect as d_2

class ViewRectRequester constructor(coordinates: n_2) : BringIntoViewRequester {

    val coordinates = coordinates

    override suspend fun bringIntoView(coordinates: j0_2, boundsProvider: () -> d_2?) {
        val view: View = b6.a_2.U(this.coordinates)
        val offset = coordinates.U(0L)
        val rect = boundsProvider()?.j(offset)
        // Null bounds mean nothing is requested. The float edges are truncated by toInt, and false
        // asks for a non-immediate scroll.
        if (rect != null) {
            view.requestRectangleOnScreen(Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt()), false)
        }
    }
}
