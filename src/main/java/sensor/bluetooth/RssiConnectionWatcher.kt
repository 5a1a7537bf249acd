/*
 * Watches one device by merging its RSSI readings, filtered by MAC, with its connection state
 * changes, and emits Unit for each. The RSSI branch errors with TimeoutException after 10 seconds
 * without a reading, and that error ends the merged stream.
 */
package sensor.bluetooth

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import cz.obtano.bleconnect.ConnectionWatcher
import cz.obtano.bleconnect.RssiCollector
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RssiConnectionWatcher constructor(
    private val rssiCollector: RssiCollector
) : ConnectionWatcher {

    override fun watch(
        bleDevice: RxBleDevice,
        bleConnection: RxBleConnection
    ): Observable<Unit> {
        return rssiCollector.observe()
            .filter { it.deviceIdentifier.macAddress == bleDevice.macAddress }
            .doOnNext { Timber.d("ActiveConnectionWatcher: Rssi received ${it.value} from ${it.deviceIdentifier.macAddress}") }
            .timeout(10, TimeUnit.SECONDS)
            .map {  }
            .mergeWith(
                bleDevice.observeConnectionStateChanges()
                    .map {  }
            )
    }

}
