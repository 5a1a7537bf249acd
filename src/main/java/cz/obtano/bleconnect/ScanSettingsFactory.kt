package cz.obtano.bleconnect

import gf.g_2

interface ScanSettingsFactory {

    /**
     * Each mode yields separate scan settings.
     */
    fun createBalancedMode(): g_2

    fun createPowerSavingMode(): g_2

    fun createSpeedMode(): g_2

    fun createAutoConnectSavingMode(): g_2

}
