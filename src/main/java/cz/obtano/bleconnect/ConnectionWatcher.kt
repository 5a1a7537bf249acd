package cz.obtano.bleconnect

import cg.t_2
import we.n0_2
import we.o0_2

/**
 * Interface for watching connection state.
 */
interface ConnectionWatcher {
    /**
     * Emits whenever the connection state of the device changes.
     */
    fun watch(bleDevice: o0_2, bleConnection: n0_2): t_2<Unit>
}
