/*
 * Applies a vehicle type to an OBD device through the bound Bluetooth service, as a Completable
 * whose work runs on subscription. configure must set the device and type first. Each failure
 * surfaces as an IllegalStateException from error(), either because no service is available or
 * because checkDeviceStatus returns false.
 */
package app.obd2

import app.task.CompletableTask
import com.pelrano.sensorsafe.data.model.annotation.VehicleType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import javax.inject.Inject

class SetVehicleType @Inject constructor(
  private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : CompletableTask() {

  private lateinit var vehicleType: VehicleType
  private lateinit var obdDevice: SensorDevice

  override fun prepare(): Completable {
    // fromAction defers applyVehicleType to subscription and turns its thrown exception into the
    // Completable's error.
    return Completable.fromAction { applyVehicleType() }
  }

  fun configure(obdDevice: SensorDevice, vehicleType: VehicleType): SetVehicleType {
    this.obdDevice = obdDevice
    this.vehicleType = vehicleType
    return this
  }

  private fun applyVehicleType() {
    val bluetoothService =
      bluetoothServiceDelegate.getService() ?: error("InternalBluetoothBinder is null")

    // The type's value, not the annotation object, is passed along with the device.
    if (!bluetoothService.checkDeviceStatus(obdDevice, vehicleType.value)) {
      error("Couldn't set vehicle type")
    }
  }
}
