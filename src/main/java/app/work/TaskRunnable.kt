/*
 * Runs one of several unrelated jobs chosen by kind, casting target and argument to the types that
 * kind expects. Kind 0 posts a delayed task on the main thread. Kind 1 pushes a highest-priority
 * upload and then releases a latch. Kind 2 runs a command and then always schedules the next step.
 * Kind 3 installs a seek mapping on a period and derives whether it is live; any other kind
 * finishes a scheduler job.
 */
package app.work

import A8.RefreshPurchasesContinuation
import F2.SeekMapping
import F2.UnseekableMapping
import android.app.job.JobParameters
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.Random
import java.util.concurrent.CountDownLatch
import q5.Priority
import t5.DeliveryContext
import t5.EventTransport
import t5.TransportRegistry
import x7.ReportQueue
import z2.ProgressivePeriod

/**
 * Callers must pair each kind with matching target and argument types; a mismatch fails with a
 * ClassCastException when run. Kind 0 never reads target.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val argument: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val handler: Handler = AsyncHandlers.createAsync(Looper.getMainLooper())
                // The delay is 5000 plus a random value in 0..999, so the task runs 5000 to 5999
                // ms after posting.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTask(argument as Context, 0), (nextInt + 5000).toLong())
            }
            1 -> {
                val reportQueue: ReportQueue = target as ReportQueue
                try {
                    val transport: EventTransport = reportQueue.transport
                    val priority: Priority = Priority.HIGHEST
                    val deliveryContext: DeliveryContext = transport.transportContext.withPriority(priority)
                    // Any Exception from the upload is swallowed, so the countDown below still
                    // runs and a thread waiting on the latch is released.
                    TransportRegistry.getInstance().uploader.logAndUpdateState(deliveryContext, 1)
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }
            2 -> {
                val command: Runnable = target as Runnable
                val refreshPurchasesContinuation: RefreshPurchasesContinuation = argument as RefreshPurchasesContinuation
                try {
                    // The finally block makes scheduleNext run even when the command throws; the
                    // exception still propagates afterwards.
                    command.run()
                } finally {
                    refreshPurchasesContinuation.scheduleNext()
                }
            }
            3 -> {
                val period: ProgressivePeriod = target as ProgressivePeriod
                val headers = period.metadataHeaders
                val seekMapping: SeekMapping = argument as SeekMapping
                // Without metadata headers the given mapping is installed. With headers, an
                // unseekable mapping built with the same constant that the live check tests is
                // installed instead.
                period.seekMap = if (headers == null) seekMapping else UnseekableMapping(-9223372036854775807L)
                period.durationUs = seekMapping.getDurationUs()
                // The period is live only when its length is unknown and the reported duration
                // equals that constant. A live period gets data type 7, any other period gets 1.
                val live = !period.lengthKnown && seekMapping.getDurationUs() == -9223372036854775807L
                period.live = live
                period.dataType = if (live) 7 else 1
                // A period that is already prepared reports the refreshed duration, seekability
                // and liveness to its listener. Otherwise preparation may now finish.
                if (period.prepared) {
                    period.listener.onSourceInfoRefreshed(period.durationUs, seekMapping.isSeekable(), period.live)
                } else {
                    period.maybeFinishPrepare()
                }
            }
            else -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
        }
    }
}
