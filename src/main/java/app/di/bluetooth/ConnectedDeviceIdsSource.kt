/*
 * Reads one snapshot of the Bluetooth state stream and returns the strings in the car's
 * description, or an empty list when no car is present.
 */
package app.di.bluetooth

import app.devicestate.StateView
import app.task.SingleTask
import io.reactivex.Single
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import javax.inject.Inject

class ConnectedDeviceIdsSource @Inject constructor(
        private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : SingleTask<List<String>>() {

    /**
     * take(1) followed by singleOrError makes the Single fail if the stream completes without
     * emitting anything.
     */
    override fun prepare(): Single<List<String>> = bluetoothServiceDelegate
            .responses
            .take(1)
            .map(::extractDeviceIds)
            .singleOrError()

    // Helpers

    private fun extractDeviceIds(state: StateView): List<String> =
            state.car?.carDescription ?: emptyList()
}
