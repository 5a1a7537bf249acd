/*
 * Contract for building the ScanFilter that a BLE scan uses.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.scan.ScanFilter

interface ScanFilterFactory {

    fun create(): ScanFilter

}
