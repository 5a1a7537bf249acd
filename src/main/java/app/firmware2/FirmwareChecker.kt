package app.firmware2

import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.data.model.response.Firmware

/**
 * Checks for firmware updates of the installed sensor based on its
 * current version and the latest available version.
 */
object FirmwareChecker {
    /**
     * Determines whether a firmware update is available for the provided
     * sensor device.
     *
     * @param scannedObdDevice the scanned sensor device
     * @param latestFirmware the latest released firmware
     * @return true if update is available, otherwise false.
     */
    fun isUpdateAvailable(scannedObdDevice: ScannedObdDevice, latestFirmware: Firmware): Boolean {
        // EMPTY means the lookup found no firmware, so it never reports an update.
        return when {
            latestFirmware == Firmware.EMPTY -> false
            // Versions compare as integers, so latestFirmware.version must be numeric text; a
            // non-numeric value throws NumberFormatException. Equal versions give false, e.g. "12"
            // against 12.
            latestFirmware.version.toInt() > scannedObdDevice.firmwareVersion -> true
            else -> false
        }
    }
}
