/*
 * Lets connection handling plug in a way of watching a device's connection, given the device and
 * its open connection.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Interface for watching connection state.
 */
interface ConnectionWatcher {
    fun watch(bleDevice: RxBleDevice, bleConnection: RxBleConnection): Observable<Unit>
}
