package alert

import app.devices.CarRepository
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import sensor.actions.SensorAction
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton class to manage the logic of OBD-specific alerts. It serves as an internal
 * dispatcher for different OBD analyzer components based on the device type (e.g., US or EU)
 * and the current sensor action.
 */
@Singleton
class ObdAnalyzerDispatcher @Inject constructor(
    private val internalBluetoothCarStore: CarRepository,
    private val leftKidInRunningCarAnalyzer: LeftKidInRunningCarAlert,
    private val forgottenKidAnalyzerUS: ForgottenKidUsAnalyzer,
    private val forgottenKidAnalyzerEU: CalraZoMonitor,
    private val forgottenKidEarlyWarningAnalyzer: ForgottenKidAlert,
    private val lowBatteryAnalyzer: LowBatteryClipAlert,
    private val connectedToDifferentCarAnalyzer: ConnectedToDifferentCarNotifier,
    private val numberOfClipsAnalyzer: NumberOfClipsNotifier,
    private val startStopLoggerAnalyzer: DrivingEventReporter,
    private val emptyBatteryAnalyzer: EmptyBatteryClipAlert,
    private val rideForFeedbackAnalyzerEu: ClipRemovalTracker,
    private val rideForFeedbackAnalyzerUs: RideStopDetector,
) {
    /**
     * Holds the last event handled, shared across every OBD device, so a repeated disconnect or
     * removal is skipped even when it comes from a different device.
     */
    private var currentState: SensorAction? = null

    /**
     * Handles the event when an OBD device connects.
     * Initializes and feeds the latest data to the appropriate analyzers.
     *
     * @param obdDevice The connected OBD device.
     */
    @Throws(IOException::class)
    fun onDeviceConnected(obdDevice: SensorDevice) {
        // Car and clip lookups run before any analyzer is fed, so an IOException from the
        // repository aborts the whole connect and leaves currentState unchanged.
        val car = internalBluetoothCarStore.getCar(obdDevice)
        val map = internalBluetoothCarStore.getChestClipsByOwnMac(obdDevice)
        // US and EU devices feed disjoint analyzer sets; a device of any other type reaches only
        // the two battery analyzers below.
        if (obdDevice.deviceType == DeviceType.OBD_US) {
            forgottenKidAnalyzerUS.startMonitoring(obdDevice, car, map)
            connectedToDifferentCarAnalyzer.onCarData(obdDevice, car, map)
            leftKidInRunningCarAnalyzer.update(obdDevice, car, map)
            forgottenKidEarlyWarningAnalyzer.update(obdDevice, car, map)
            numberOfClipsAnalyzer.update(obdDevice, car, map)
            startStopLoggerAnalyzer.reportDrivingState(obdDevice, car, map)
            rideForFeedbackAnalyzerUs.onCarStateChanged(obdDevice, car, map)
        }
        if (obdDevice.deviceType == DeviceType.OBD_EU) {
            forgottenKidAnalyzerEU.start(obdDevice, car, map)
            rideForFeedbackAnalyzerEu.onClipsUpdated(obdDevice, car, map)
        }
        // Battery alerts are fed for every device type, including types that match neither branch.
        lowBatteryAnalyzer.update(obdDevice, car, map)
        emptyBatteryAnalyzer.update(obdDevice, car, map)
        // Setting Connect re-arms both the disconnect and the removal handlers, whose guards
        // compare against their own last action only.
        currentState = SensorAction.Connect
    }

    /**
     * Handles the event when an OBD device disconnects.
     * Forwards the event to the analyzers for its device type, unless it was already handled.
     *
     * @param obdDevice The disconnected OBD device.
     */
    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        // Only a back-to-back disconnect is dropped; a disconnect after a removal still runs.
        if (currentState == SensorAction.Disconnect) {
            // already inactive
            return
        }
        if (obdDevice.deviceType == DeviceType.OBD_US) {
            forgottenKidAnalyzerUS.stopMonitoring(obdDevice)
            connectedToDifferentCarAnalyzer.updateConnectedMacs(obdDevice)
            leftKidInRunningCarAnalyzer.onDisconnected(obdDevice)
            // The disconnect path calls the onConnected and onDeviceConnected hooks on several
            // analyzers; the removal path is the one that calls their onDisconnected hooks.
            forgottenKidEarlyWarningAnalyzer.onConnected(obdDevice)
            numberOfClipsAnalyzer.onDeviceConnected(obdDevice)
            startStopLoggerAnalyzer.onDeviceDisconnected(obdDevice)
            rideForFeedbackAnalyzerUs.onDeviceConnected(obdDevice)
        }
        if (obdDevice.deviceType == DeviceType.OBD_EU) {
            forgottenKidAnalyzerEU.stop(obdDevice)
            rideForFeedbackAnalyzerEu.onDeviceConnected(obdDevice)
        }
        lowBatteryAnalyzer.onConnected(obdDevice)
        emptyBatteryAnalyzer.onConnected(obdDevice)
        currentState = SensorAction.Disconnect
    }

    /**
     * Handles the event when an OBD device is removed.
     * Forwards the event to the analyzers for its device type, unless it was already handled.
     *
     * @param obdDevice The removed OBD device.
     */
    fun onDeviceStopped(obdDevice: SensorDevice) {
        // Only a back-to-back removal is dropped; a removal right after a disconnect still runs.
        if (currentState == SensorAction.Remove) {
            // already processed
            return
        }
        if (obdDevice.deviceType == DeviceType.OBD_US) {
            // Disposes the pending RSSI check and evaluates the forgotten-kid alert immediately,
            // using only the cached clips.
            forgottenKidAnalyzerUS.flushPendingNotification(obdDevice)
            connectedToDifferentCarAnalyzer.reset(obdDevice)
            leftKidInRunningCarAnalyzer.checkAndNotify(obdDevice)
            forgottenKidEarlyWarningAnalyzer.onDisconnected(obdDevice)
            numberOfClipsAnalyzer.onDeviceDisconnected(obdDevice)
            startStopLoggerAnalyzer.onDeviceRemoved(obdDevice)
            rideForFeedbackAnalyzerUs.onDeviceDisconnected(obdDevice)
        }
        if (obdDevice.deviceType == DeviceType.OBD_EU) {
            forgottenKidAnalyzerEU.onLeave(obdDevice)
            rideForFeedbackAnalyzerEu.onDeviceDisconnected(obdDevice)
        }
        lowBatteryAnalyzer.onDisconnected(obdDevice)
        emptyBatteryAnalyzer.onDisconnected(obdDevice)
        currentState = SensorAction.Remove
    }
}
