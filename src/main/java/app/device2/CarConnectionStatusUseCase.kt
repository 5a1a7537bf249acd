package app.device2

import app.devices.CarRepository
import app.devices.DeviceConnectionManager
import app.task.FlowableTask
import bh.c_2
import cg.t_2
import cg.w_2
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.internal.CarConnectionStatus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CarConnectionStatusUseCase
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager,
        private val internalBluetoothCarStore: CarRepository) : FlowableTask<CarConnectionStatus>() {

    // Emits one status for each connection change. Each change is mapped only after its car lookup
    // has produced a value.
    override fun prepare(): t_2<CarConnectionStatus> {
        return internalSensorDeviceStore
                .observeConnectionChanges()
                .p1 { this.checkCarConnection(it) }
                .F0 { this.toConnectionStatus(it) }
    }

    fun asUseCase(): CarConnectionStatusUseCase {
        return this
    }

    // Pairs the connection change with the device's car, falling back to Car.EMPTY after a timeout or error
    private fun checkCarConnection(pair: Pair<SensorDevice, Boolean>): w_2<Pair<Pair<SensorDevice, Boolean>, Car>> {
        return c_2.a_5.a(
                t_2.E0(pair),
                internalBluetoothCarStore
                        .observeCar(pair.first)
                        .C1(5000, TimeUnit.MILLISECONDS)
                        .Q0 { emptyCarOnError(it) })
    }

    // The error itself is dropped, and every failure maps to the same empty car.
    private fun emptyCarOnError(it: Throwable): Car {
        return Car.EMPTY
    }

    // When the lookup timed out or failed, the VIN comes from Car.EMPTY.
    private fun toConnectionStatus(m: Pair<Pair<SensorDevice, Boolean>, Car>): CarConnectionStatus {
        val (first, second) = m
        return CarConnectionStatus(first.first.macAddress, second.vin, first.second)
    }

}
