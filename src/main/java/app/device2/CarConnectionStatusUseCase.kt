/*
 * Turns each connection change of a sensor device into a CarConnectionStatus holding the device's
 * MAC address, the VIN of its car and the connected flag. Each change from the connection manager
 * is zipped with the car reported for that device, and switchMap drops a pending lookup when a
 * newer change arrives.
 */
package app.device2

import app.devices.CarRepository
import app.devices.DeviceConnectionManager
import app.task.ObservableTask
import io.reactivex.rxkotlin.Observables
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.internal.CarConnectionStatus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CarConnectionStatusUseCase
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager,
        private val internalBluetoothCarStore: CarRepository) : ObservableTask<CarConnectionStatus>() {

    // Because of switchMap, a status is lost for an earlier change whose car lookup had not
    // answered before the next change came in.
    override fun prepare(): Observable<CarConnectionStatus> {
        return internalSensorDeviceStore
                .observeConnectionChanges()
                .switchMap { this.checkCarConnection(it) }
                .map { this.toConnectionStatus(it) }
    }

    fun asUseCase(): CarConnectionStatusUseCase {
        return this
    }

    // Pairs the connection change with the device's car, falling back to Car.EMPTY after a timeout or error
    private fun checkCarConnection(pair: Pair<SensorDevice, Boolean>): ObservableSource<Pair<Pair<SensorDevice, Boolean>, Car>> {
        // Observable.just emits once, so the zip yields at most one pair per change, using the
        // first car value. If no car arrives within 5 seconds, or the lookup fails, Car.EMPTY is
        // used and the status carries its vin.
        return Observables.zip(
                Observable.just(pair),
                internalBluetoothCarStore
                        .observeCar(pair.first)
                        .timeout(5000, TimeUnit.MILLISECONDS)
                        .onErrorReturn { emptyCarOnError(it) })
    }

    private fun emptyCarOnError(it: Throwable): Car {
        return Car.EMPTY
    }

    // The outer first is the (device, connected) change and the outer second is the car.
    private fun toConnectionStatus(m: Pair<Pair<SensorDevice, Boolean>, Car>): CarConnectionStatus {
        val (first, second) = m
        return CarConnectionStatus(first.first.macAddress, second.vin, first.second)
    }

}
