/*
 * Holds the state of an event pipeline built from the injected instance's configuration: pending
 * and session counters, a flush size, and two unbounded channels. Construction registers a JVM
 * shutdown hook for this pipeline. It then builds a PipelineStage from the instance's storage,
 * configuration, scope, dispatcher and the storage logger.
 */
package analytics

import app.bridge.ListenerAdapter
import app.state2.PipelineStage
import core.AmplitudeImpl
import hooks.PipelineShutdownHook
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel

class EventPipeline(
    private val amplitude: AmplitudeImpl,
) {
    private val pendingCount = AtomicInteger(0)
    private val state = ListenerAdapter(amplitude.configuration)
    private var sessionTimeoutMillis: Long = amplitude.configuration.sessionTimeoutMillis
    private var flushQueueSize: Int = amplitude.configuration.flushEventsOnQueueSize
    private val sessionCounter = AtomicInteger(1)
    private var started = false
    private var closed = false
    /**
     * UNLIMITED capacity means send never suspends; the buffer grows until memory runs out.
     */
    private val eventChannel = Channel<Any>(Channel.UNLIMITED)
    private val uploadChannel = Channel<Any>(Channel.UNLIMITED)
    private var flushing = false

    init {
        // Runs before pipeline below is assigned, because Kotlin runs initializers and init blocks
        // in declaration order, so the hook already holds this instance at that point.
        Runtime.getRuntime().addShutdownHook(PipelineShutdownHook(this))
    }

    private val pipeline: PipelineStage =
        amplitude.storage.let { storage ->
            PipelineStage(
                storage,
                this,
                amplitude.configuration,
                amplitude.scope,
                amplitude.dispatcher,
                storage.logger,
            )
        }
}
