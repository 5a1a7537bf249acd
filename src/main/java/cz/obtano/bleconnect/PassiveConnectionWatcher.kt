package cz.obtano.bleconnect

import cg.t_2
import we.n0_2
import we.o0_2

/**
 * Emits Unit for each connection state change of the device.
 */
class PassiveConnectionWatcher : ConnectionWatcher {
    override fun watch(bleDevice: o0_2, bleConnection: n0_2): t_2<Unit> {
        return bleDevice.c()
            .F0 { Unit }
    }
}
