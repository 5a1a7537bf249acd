package app.images

import app.devicestate.SS3CalraZoView
import app.task.ObservableTask
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import javax.inject.Inject

class CalraZoStateObservable @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : ObservableTask<SS3CalraZoView>() {

    /**
     * Must be set through setIdentifier before prepare runs, or reading it throws.
     */
    private lateinit var identifier: String

    // Takes the registered devices, keeps only states containing this device,
    // emits that device's view and drops repeated equal values
    override fun prepare() = bluetoothServiceDelegate.responses
        .map { stateView -> stateView.registeredDevices }
        .filter { it.any { device -> device.identifier == identifier } }
        .map { stateView ->
            stateView.firstOrNull { device -> device.identifier == identifier } as SS3CalraZoView
        }
        .distinctUntilChanged()

    fun setIdentifier(identifier: String) = apply {
        this.identifier = identifier
    }
}
