package cz.obtano.bleconnect

import com.polidea.rxandroidble2.scan.ScanSettings

/**
 * Default implementation of [ScanSettingsFactory] interface.
 */
class DefaultScanSettingsFactory : ScanSettingsFactory {
    /**
     * Same mode value as the power-saving settings, with a second setting applied on top.
     */
    override fun createAutoConnectSavingMode(): ScanSettings =
        ScanSettings.Builder()
            .setScanMode(0)
            .setCallbackType(2)
            .build()

    /**
     * The three modes differ only in the value passed to setScanMode, from 0 for power saving to 2 for
     * speed.
     */
    override fun createBalancedMode(): ScanSettings =
        ScanSettings.Builder()
            .setScanMode(1)
            .build()

    override fun createPowerSavingMode(): ScanSettings =
        ScanSettings.Builder()
            .setScanMode(0)
            .build()

    override fun createSpeedMode(): ScanSettings =
        ScanSettings.Builder()
            .setScanMode(2)
            .build()
}
