/*
 * Watches a connection by emitting Unit on each connection state change the device reports,
 * without using the RxBleConnection argument.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

class PassiveConnectionWatcher : ConnectionWatcher {
    override fun watch(bleDevice: RxBleDevice, bleConnection: RxBleConnection): Observable<Unit> {
        return bleDevice.observeConnectionStateChanges()
            .map { Unit }
    }
}
