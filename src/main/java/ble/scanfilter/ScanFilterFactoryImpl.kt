/*
 * Creates a BLE scan filter keyed on manufacturer id 1221, passing a zero-length data array to the
 * builder.
 */
package ble.scanfilter

import cz.obtano.bleconnect.ScanFilterFactory
import com.polidea.rxandroidble2.scan.ScanFilter

class ScanFilterFactoryImpl : ScanFilterFactory {
    @Suppress("DEPRECATION")
    override fun create(): ScanFilter {
        return ScanFilter.Builder()
            .apply { setManufacturerData(1221, ByteArray(0)) }
            .build()
    }
}
