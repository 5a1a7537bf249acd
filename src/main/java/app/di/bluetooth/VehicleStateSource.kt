/*
 * Maps each Bluetooth state emission to one SeatItem. It is a ConnectedSeat built from the car's
 * fields when a car is present, and EmptySeat otherwise. Repeated equal results are dropped.
 */
package app.di.bluetooth

import app.devicestate.StateView
import app.task.ObservableTask
import io.reactivex.Observable
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import home2.SeatItem
import javax.inject.Inject

class VehicleStateSource @Inject constructor(
        private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : ObservableTask<SeatItem>() {

    override fun prepare(): Observable<SeatItem> = bluetoothServiceDelegate
            .responses
            .map { toVehicleState(it) }
            .distinctUntilChanged()

    // Helpers

    private fun toVehicleState(state: StateView): SeatItem = state.car?.run {
        // connected comes from the state's chooseCarDescription, not from the car, and
        // calraZoState is filled with the car's temperature.
        SeatItem.ConnectedSeat(
                carDescription = carDescription,
                calraZoState = temperature,
                carState = carState,
                connected = state.chooseCarDescription
        )
    } ?: SeatItem.EmptySeat

}
