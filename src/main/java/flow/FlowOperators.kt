/*
 * Adds buffering operators to ValueFlow. Their arguments are validated, and CONFLATED is rewritten
 * as a capacity and overflow pair.
 */
package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow

fun <T> ValueFlow<T>.buffer(
    capacity: Int = BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): ValueFlow<T> {
    // Negative capacities are accepted only for the BUFFERED (-2) and CONFLATED (-1) sentinels, so
    // buffer(-5) fails here.
    require(capacity >= 0 || capacity == BUFFERED || capacity == CONFLATED) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    // For example, buffer(CONFLATED, DROP_LATEST) fails here, because CONFLATED already fixes its
    // own overflow policy.
    require(capacity != CONFLATED || onBufferOverflow == BufferOverflow.SUSPEND) {
        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
    }
    // desugar CONFLATED capacity to (0, DROP_OLDEST)
    var capacity = capacity
    var onBufferOverflow = onBufferOverflow
    // CONFLATED becomes zero capacity with DROP_OLDEST, so a slow collector sees only the newest
    // value.
    if (capacity == CONFLATED) {
        capacity = 0
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    }
    // A fusible flow folds these settings into its own channel; any other flow is wrapped in a new
    // operator that adds a channel.
    return when (this) {
        is FusibleFlow -> fuse(capacity = capacity, onBufferOverflow = onBufferOverflow)
        else -> ChannelFlowOperatorImpl(this, capacity = capacity, onBufferOverflow = onBufferOverflow)
    }
}

fun <T> ValueFlow<T>.conflate(): ValueFlow<T> = buffer(CONFLATED)
