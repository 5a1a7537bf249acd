/*
 * Registers a car with the Bluetooth service. withCarParams stores the MAC, description and type,
 * and prepare returns a Completable that does the registration when subscribed.
 */
package app.car

import app.task.CompletableTask
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import javax.inject.Inject

class ConnectToCarCompletable @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : CompletableTask() {

    private lateinit var mac: String
    private lateinit var carDescription: String
    private var carType: CarType? = null

    override fun prepare(): Completable {
        // When the service is null, the safe call yields null and the elvis throws
        // IllegalStateException, which fromAction delivers as onError.
        return Completable.fromAction {
            // The fields are read at subscription time, not at prepare time. If mac or
            // carDescription was never set, the read throws and the Completable errors.
            bluetoothServiceDelegate.getService()?.registerCar(mac, carDescription, carType)
                ?: error("Bluetooth service delegate not initialized")
        }
    }

    fun withCarParams(
        macAddress: String,
        carDescription: String,
        carType: CarType?
    ) = apply {
        this.mac = macAddress
        this.carDescription = carDescription
        this.carType = carType
    }
}
