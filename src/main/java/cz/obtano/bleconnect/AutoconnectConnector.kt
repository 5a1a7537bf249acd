package cz.obtano.bleconnect

import cg.t_2
import gf.f_2
import we.n0_2
import we.o0_2

interface AutoconnectConnector {
    fun connect(device: o0_2) : t_2<n0_2>

    fun searching(deviceIdentifier: DeviceIdentifier): t_2<SearchingResult>

    /**
     * Scanned carries a live scan result; PassiveSearching hands over a device without scanning.
     */
    sealed class SearchingResult {
        data class Scanned(val scanResult: f_2) : SearchingResult()
        data class PassiveSearching(val rxBleDevice: o0_2) : SearchingResult()
    }

}
