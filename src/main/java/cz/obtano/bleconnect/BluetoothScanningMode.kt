package cz.obtano.bleconnect

/**
 * Definition of scanning mode used by [BluetoothScanner].
 *
 * @see BluetoothScanner
 */
enum class BluetoothScanningMode {
    /**
     * Reports only matching advertisement packets according to the selection criteria. This mode
     * is suited for an always-on connectivity and may help to conserve power.
     *
     * For instance, if we want to scan only for the devices with a service UUID 0x18CC, with this mode
     * we will receive all identifiers only once it's received.
     */
    FIRST_MATCH_ONLY,
    /**
     * Reasonable compromise between the response time and power usage.
     */
    BALANCED,
    /**
     * Perform Bluetooth LE scan in low power mode.
     */
    POWER_SAVING,
    /**
     * Perform Bluetooth LE scan in lowest latency mode. Provides the fastest
     * scan results at a cost of power consumption.
     *
     * Use with caution - using this setting for scans that are too frequent or too long may
     * consume too much power.
     */
    SPEED;
}
