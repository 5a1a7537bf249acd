package flow

import kotlinx.coroutines.channels.ProducerScope

/**
 * Uses the defaults of ScopedBlockFlow: an empty context, BUFFERED capacity and SUSPEND on
 * overflow.
 */
fun <T> channelFlow(block: suspend ProducerScope<T>.() -> Unit): ValueFlow<T> = ScopedBlockFlow(block)
