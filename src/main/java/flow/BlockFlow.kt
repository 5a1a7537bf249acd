/*
 * Adapts a suspending producer block into a ChannelFlow: for each collection, ChannelFlow calls
 * collectTo with a producer scope, and the block sends values into that scope's channel.
 */
package flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal open class BlockFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun toString(): String {
        return "block[$block] -> ${super.toString()}"
    }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        block(scope)

    // subclasses provide the copy with the new context, capacity and overflow strategy
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        // ChannelFlow calls create when buffer or fusion changes the context, capacity or
        // overflow, so a plain BlockFlow throws there.
        throw AbstractMethodError()
    }
}
