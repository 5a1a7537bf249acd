/*
 * Defines how a device is searched for and connected. A search result carries either a scan result
 * that is checked for connectability, or a device to connect to directly.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable

interface AutoconnectConnector {
    fun connect(device: RxBleDevice) : Observable<RxBleConnection>

    fun searching(deviceIdentifier: DeviceIdentifier): Observable<SearchingResult>

    sealed class SearchingResult {
        data class Scanned(val scanResult: ScanResult) : SearchingResult()
        data class PassiveSearching(val rxBleDevice: RxBleDevice) : SearchingResult()
    }

}
