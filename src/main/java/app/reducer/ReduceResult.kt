package app.reducer

import app.effect.CooldownAction

/**
 * A reducer's outcome: its new state and the actions the event led to, in order.
 */
data class ReduceResult<S>(val state: S, val actions: List<CooldownAction>)
