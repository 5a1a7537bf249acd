/*
 * Reads identifying data from an OBD device, builds a Car from it and saves it. prepare reads the
 * VIN bytes and has the parser fill the starting car from them. It then reads the vehicle-type
 * bytes and parses those into the same car. On success it stores the result in the car repository.
 * setObdDevice must be called first, since it sets both the device and the starting car.
 */
package app.obd2

import app.devices.CarRepository
import app.task.SingleTask
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.parser.CarParser
import io.reactivex.Single
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class ReadCarFromVin @Inject constructor(
  private val obdBluetoothAdapter: ObdSensorManager,
  private val carParser: CarParser,
  private val internalBluetoothCarStore: CarRepository
) : SingleTask<Car>() {

  private lateinit var car: Car
  private lateinit var obdDevice: SensorDevice

  fun setObdDevice(obdDevice: SensorDevice): ReadCarFromVin {
    this.obdDevice = obdDevice
    // Start from an empty car bound to the device's MAC address.
    this.car = Car.EMPTY.copy(obdDeviceMac = obdDevice.macAddress)
    return this
  }

  override fun prepare(): Single<Car> {
    // Copied into locals so the chain keeps the values present when prepare runs, even if
    // setObdDevice is called again before subscription.
    val car = this.car
    val obdDevice = this.obdDevice
    return obdBluetoothAdapter.getVin(obdDevice)
        .flatMap { parseVinSingle(car, it) }
        .flatMap { readTypeBytes(obdDevice, it) }
        .doOnSuccess { saveCar(obdDevice, it) }
  }

  private fun parseVinSingle(
    car: Car,
    vinBytes: ByteArray
  ): Single<Car> {
    // fromCallable defers parsing until the VIN arrives and delivers any parser exception as this
    // Single's error.
    return Single.fromCallable { parseVin(car, vinBytes) }
  }

  private fun parseVin(
    car: Car,
    vinBytes: ByteArray
  ): Car {
    return carParser.parseVin(car, vinBytes)
  }

  private fun readTypeBytes(
    obdDevice: SensorDevice,
    modifiedCar: Car
  ): Single<Car> =
      obdBluetoothAdapter.getVehicleType(obdDevice).flatMap { parseTypeSingle(modifiedCar, it) }

  private fun parseTypeSingle(
    car: Car,
    typeBytes: ByteArray
  ): Single<Car> {
    return Single.fromCallable { parseType(car, typeBytes) }
  }

  private fun parseType(
    car: Car,
    typeBytes: ByteArray
  ): Car {
    return carParser.parseType(car, typeBytes)
  }

  private fun saveCar(
    obdDevice: SensorDevice,
    car: Car
  ) {
    // The MAC is applied again here, so the saved car carries the device's address even if parsing
    // replaced it.
    internalBluetoothCarStore.saveCar(car.copy(obdDeviceMac = obdDevice.macAddress))
  }
}
