/*
 * Runs the sensor manager's scan-and-unbond step for the device with the configured MAC address,
 * using the configured timeout.
 */
package app.obd2

import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class ConnectObdDeviceByMac @Inject constructor(private val obdBluetoothAdapter: ObdSensorManager) :
    CompletableTask() {

    private lateinit var deviceMac: String
    private var timeout: Long = CONNECT_TIMEOUT

    /**
     * Leaving timeout out resets it to CONNECT_TIMEOUT on every call, so a custom value from an
     * earlier configure is not kept.
     */
    fun configure(deviceMac: String, timeout: Long = CONNECT_TIMEOUT): ConnectObdDeviceByMac {
        this.timeout = timeout
        this.deviceMac = deviceMac

        return this
    }

    override fun prepare(): Completable {
        return obdBluetoothAdapter.scanAndUnbond(deviceMac, timeout)
    }

    companion object {
        const val CONNECT_TIMEOUT: Long = 20000
    }
}
