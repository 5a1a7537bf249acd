/*
 * Treats the phone as low end when Build.MODEL matches any UnsupportedDevices entry, ignoring
 * case, and turns that into PowerLevel.LOW, otherwise NORMAL.
 */
package app.device3

import android.os.Build
import app.action.PowerLevel
import app.device.UnsupportedDevices
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DevicePerformanceChecker @Inject constructor(
) {
    fun getPerformanceMode(): PowerLevel {
        return if (isLowEndDevice()) PowerLevel.LOW else PowerLevel.NORMAL
    }

    fun isLowEndDevice(): Boolean {
        val unsupportedDevices = UnsupportedDevices.unsupportedDevices
        // An empty list always means the phone is not low end.
        return if (unsupportedDevices.isEmpty()) {
            false
        } else unsupportedDevices.any { Build.MODEL.equals(it, ignoreCase = true) }
    }

}
