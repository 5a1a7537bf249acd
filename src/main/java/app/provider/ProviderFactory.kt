/*
 * Interface that builds an AntennaGain from a DeviceInfo and a ProviderConfig.
 */
package app.provider

import app.config.ProviderConfig
import app.device.DeviceInfo

interface ProviderFactory {
    fun create(deviceInfo: DeviceInfo, contextPref: ProviderConfig<*, *, *>): AntennaGain
}
