/*
 * Applies a configured SensorAction to a device, but only if its MAC address is among the
 * registered devices. The matching call on the analyzer dispatcher does the work. configure must
 * run before prepare, because prepare reads both lateinit fields and throws if either is unset.
 * prepare takes the first emission of the registered-device set (firstOrError fails if the stream
 * ends without one), finds the match and runs the mapped call inside a Completable. An
 * unregistered device simply completes.
 */
package sensor.actions

import alert.ObdAnalyzerDispatcher
import app.devices.DeviceConnectionManager
import app.task.CompletableTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class SensorActionUseCase @Inject constructor(
    private val bluetoothDataAnalyzer: ObdAnalyzerDispatcher,
    private val internalSensorDeviceStore: DeviceConnectionManager
) : CompletableTask() {

    private lateinit var obdDevice: SensorDevice
    private lateinit var action: SensorAction

    /**
     * Returns this same instance so calls can be chained. Calling it again replaces the values
     * that later prepare calls use.
     */
    fun configure(obdDevice: SensorDevice, action: SensorAction) = this.also {
        it.obdDevice = obdDevice
        it.action = action
    }

    override fun prepare(): io.reactivex.Completable {
        // Capture the configured values now, not when the chain runs
        val currentAction = action
        val currentDevice = obdDevice
        return internalSensorDeviceStore.observeRegisteredObdDevices()
            .firstOrError()
            .flatMapCompletable { registeredObdDevices: Set<SensorDevice> ->
                findRegisteredAndRun(
                    currentDevice,
                    currentAction,
                    this,
                    registeredObdDevices
                )
            }
    }

    private fun findRegisteredAndRun(
        obdDevice: SensorDevice,
        action: SensorAction,
        useCase: SensorActionUseCase,
        registeredObdDevices: Set<SensorDevice>
    ): io.reactivex.Completable {

        // Matching uses only the MAC address, and the registered instance is the one dispatched,
        // not the one passed in.
        val match = registeredObdDevices.firstOrNull { device -> device.macAddress == obdDevice.macAddress }
        return if (match != null) io.reactivex.Completable.fromCallable {
            this.dispatchAction(action, useCase, match)
        } else io.reactivex.Completable.complete()
    }

    private fun dispatchAction(
        action: SensorAction,
        useCase: SensorActionUseCase,
        match: SensorDevice
    ) {
        when (action) {
            SensorAction.Connect -> {
                useCase.bluetoothDataAnalyzer.onDeviceConnected(match)
            }
            SensorAction.Disconnect -> {
                useCase.bluetoothDataAnalyzer.onDeviceDisconnected(match)
            }
            SensorAction.Remove -> {
                useCase.bluetoothDataAnalyzer.onDeviceStopped(match)
            }
        }
    }
}
