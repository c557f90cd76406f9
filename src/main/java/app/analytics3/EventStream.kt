package app.analytics3

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** A flow that callbacks post to; each value goes to one collector, and none is dropped. */
class EventStream<T> private constructor(private val channel: Channel<T>) : Flow<T> by channel.receiveAsFlow() {
    constructor() : this(Channel(Channel.UNLIMITED))

    fun post(value: T) {
        channel.trySend(value)
    }
}
