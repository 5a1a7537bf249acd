/*
 * Gives BlockFlow the copy step it lacks, so flows built by channelFlow can be buffered and fused.
 * Each copy reuses the same block with the new context, capacity and overflow policy.
 */
package flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal class ScopedBlockFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : BlockFlow<T>(block, context, capacity, onBufferOverflow) {

    /**
     * Called through fusion, such as from buffer; for example, buffer(CONFLATED) yields a copy
     * with capacity 0 and DROP_OLDEST.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return ScopedBlockFlow(block, context, capacity, onBufferOverflow)
    }
}
