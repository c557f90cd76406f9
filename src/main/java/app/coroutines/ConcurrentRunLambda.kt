/*
 * Suspend lambda that repeatedly runs the ParallelRunState handler on the channel's a() result and
 * decrements the shared pending counter after each pass, stopping when it reaches zero.
 */
package app.coroutines

import app.dispatch.ParallelRunState
import h9.G_2
import h9.K_2
import java.util.concurrent.atomic.AtomicInteger

class ConcurrentRunLambda(private val context: ParallelRunState) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        val counter = (context.pending as AtomicInteger).get()
        // Throws IllegalStateException on zero or less, since a loop starting at zero would
        // decrement past 0 and never exit; with no other decrements, a count of 3 gives three
        // passes.
        check(counter > 0)
        while (true) {
            K_2.h((context.scope as G_2).t())
            (context.handler as DetailsQueryBlock).invoke((context.channel as j9.i).a())
            val remaining = (context.pending as AtomicInteger).decrementAndGet()
            if (remaining == 0) {
                break
            }
        }
        return
    }
}
