/*
 * Queues a bring-into-view request on the node's requester and suspends until the continuation is
 * resumed or cancelled. It returns immediately when the local rect is null or when scrollNode.N0
 * returns true for it with scrollNode.G. Otherwise the request is placed in queue C by comparing
 * its bounds with the queued ones, and may cancel queued requests. O0 is then called unless H is
 * set.
 */
package scroll

import E0.j0_2
import handlers.CancellationHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.ui.geometry.Rect as d_2
import u.i
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

suspend fun BringIntoViewSuspend(node: BringIntoViewModifier, coordinates: j0_2, boundsProvider: () -> d_2?) {
    val scrollNode = node.requester
    val localRect = LocalBoundsProvider(node, coordinates, boundsProvider)
    val rect = localRect()
    // Only a non-null rect for which N0 returns false leads to suspension.
    if (rect != null && !scrollNode.N0(rect, scrollNode.G)) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = i(localRect, continuation)
            val queue = scrollNode.C
            val requestBounds = localRect()
            // The bounds are read again inside the block; if they are now null, the continuation
            // resumes at once and nothing is queued.
            if (requestBounds == null) {
                continuation.resume(Unit)
            } else {
                // The cancellation handler is registered before the request enters the queue.
                continuation.invokeOnCancellation(CancellationHandler(28, queue, request))
                val requests = queue.a
                var inserted = false
                // Walk the queued requests from the newest to the oldest.
                var index = requests.c - 1
                if (0 <= index) {
                    do {
                        val existingBounds = (requests.a[index] as i).a.invoke() as d_2?
                        if (existingBounds != null) {
                            val intersection = requestBounds.f(existingBounds)
                            // When intersection equals requestBounds, the new request goes right
                            // after this existing one and the scan stops. For example, new bounds
                            // (10,10,20,20) inside existing bounds (0,0,50,50) give this case.
                            if (intersection == requestBounds) {
                                requests.a(index + 1, request)
                                inserted = true
                                break
                            }
                            // When intersection differs from both rects, the block below may
                            // cancel a queued continuation with a CancellationException.
                            if (intersection != existingBounds) {
                                val cause: Throwable =
                                    CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                var cancelIndex = requests.c - 1
                                if (cancelIndex <= index) {
                                    while (true) {
                                        (requests.a[index] as i).b.cancel(cause)
                                        if (cancelIndex == index) {
                                            break
                                        }
                                        cancelIndex++
                                    }
                                }
                            }
                        }
                        index -= 1
                    } while (index >= 0)
                }
                // If no existing request matched, the new request goes to slot 0 at the front.
                if (!inserted) {
                    requests.a(0, request)
                }
                if (!scrollNode.H) {
                    scrollNode.O0()
                }
            }
        }
    }
}
