package cz.obtano.bleconnect

import gf.g_2

/**
 * Default implementation of [ScanSettingsFactory] interface.
 */
class DefaultScanSettingsFactory : ScanSettingsFactory {
    /**
     * Same mode value as the power-saving settings, with a second setting applied on top.
     */
    override fun createAutoConnectSavingMode(): g_2 =
        g_2.b_2()
            .d(0)
            .c(2)
            .a()

    /**
     * The three modes differ only in the value passed to d, from 0 for power saving to 2 for
     * speed.
     */
    override fun createBalancedMode(): g_2 =
        g_2.b_2()
            .d(1)
            .a()

    override fun createPowerSavingMode(): g_2 =
        g_2.b_2()
            .d(0)
            .a()

    override fun createSpeedMode(): g_2 =
        g_2.b_2()
            .d(2)
            .a()
}
