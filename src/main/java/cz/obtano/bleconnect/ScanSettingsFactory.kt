/*
 * Builds ScanSettings for four scan modes: balanced, power saving, speed and auto-connect saving.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.scan.ScanSettings

interface ScanSettingsFactory {

    fun createBalancedMode(): ScanSettings

    fun createPowerSavingMode(): ScanSettings

    fun createSpeedMode(): ScanSettings

    fun createAutoConnectSavingMode(): ScanSettings

}
