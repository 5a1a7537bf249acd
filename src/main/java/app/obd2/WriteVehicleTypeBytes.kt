/*
 * Writes a vehicle type to an OBD device as a single byte and emits the ByteArray the sensor
 * manager returns for that write.
 */
package app.obd2

import app.task.SingleTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.Single
import java.nio.ByteBuffer
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class WriteVehicleTypeBytes @Inject constructor(private val obdBluetoothAdapter: ObdSensorManager) :
    SingleTask<ByteArray>() {

    private lateinit var vehicleType: ByteArray
    private lateinit var obdDevice: SensorDevice

    fun configure(obdDevice: SensorDevice, vehicleType: Long): WriteVehicleTypeBytes {
        this.obdDevice = obdDevice
        // Only the low 8 bits survive toByte. For example, 3 becomes [0x03] and 258 (0x102)
        // becomes [0x02].
        val bytes = ByteBuffer.allocate(1).put(vehicleType.toByte()).array()
        this.vehicleType = bytes

        return this
    }

    override fun prepare(): Single<ByteArray> {
        // configure must run first, since both lateinit fields are read here.
        return obdBluetoothAdapter.writeVehicleType(obdDevice, vehicleType)
    }
}
