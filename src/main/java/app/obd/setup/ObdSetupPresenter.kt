/*
 * Drives the OBD device setup screen by scanning for devices, registering one and passing it on to
 * car details or a firmware update. Attaching the view starts a scan that drops already registered
 * MAC addresses and collects the rest in scannedDevices. If exactly one device is found, it is
 * registered, and the presenter then waits for its Bluetooth connection. A connected device has
 * its car detail saved, and a failed or cancelled attempt is unregistered again. Continue uses
 * connectedDevice to decide between a firmware check and a new scan, so the two fields hold the
 * state that all steps share.
 */
package app.obd.setup

import account4.DiscoverNewSS2DeviceRouter
import action.ActionId
import app.base.BasePresenter
import app.car.ConnectToCarCompletable
import app.connection2.ConnectingFailedState
import app.device3.BluetoothProfileProvider
import io.reactivex.rxkotlin.addTo
import app.firmware2.FirmwareChecker
import app.firmware2.FirmwareLookupTask
import app.obd2.ConnectObdDeviceAction
import app.obd2.GetRegisteredObdDevices
import app.obd2.IsObdDeviceConnected
import app.obd2.RegisterObdDeviceAction
import app.obd2.ScanObdDevicesWithSeconds
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import manual2.ManualScene
import javax.inject.Inject

class ObdSetupPresenter @Inject constructor(
    private val flow: EllaRaFlow,
    private val scanForUnregisteredObdDevicesFlowabler: ScanObdDevicesWithSeconds,
    private val getRegisteredObdDevicesSingler: GetRegisteredObdDevices,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val registerToObdDeviceCompletabler: RegisterObdDeviceAction,
    private val waitForBluetoothDeviceConnectedSingler: IsObdDeviceConnected,
    private val unregisterMacAddressCompletabler: ConnectObdDeviceAction,
    private val saveCarDetailCompletabler: ConnectToCarCompletable,
    private val bluetoothProfileProvider: BluetoothProfileProvider,
    private val getLatestFirmwareSingler: FirmwareLookupTask,
    private val tracker: TrackingDispatcher,
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
) : BasePresenter<ObdSetupView>() {
    /**
     * Holds the devices from the current scan only. As a set, a device added twice counts once,
     * which matters because the size decides between registering at once and showing the results.
     * Each load replaces it.
     */
    private var scannedDevices: MutableSet<ScannedObdDevice> = mutableSetOf()
    /**
     * Set just before registration starts and cleared as soon as unregisterDevice is called. While
     * it is non-null, Continue goes to the firmware check instead of rescanning.
     */
    private var connectedDevice: SensorDevice? = null

    fun loadRegisteredDevices() {
        view.showLoading()
        // A fresh set keeps devices from an earlier scan out of the size check in onScanComplete.
        scannedDevices = mutableSetOf()

        // Registered devices are fetched first so the scan can exclude them. Each device that
        // survives is added as it arrives, and only normal completion leads to the
        // register-or-show decision.
        getRegisteredObdDevicesSingler.execute()
            .flatMapPublisher { scanUnregisteredDevices(it) }
            .subscribe(::addScannedDevice, ::onScanError, ::onScanComplete)
            .addTo(disposables)
    }

    private fun onScanComplete() {
        // A single unregistered device is registered right away
        if (scannedDevices.size == 1) {
            val scannedDevice = scannedDevices.single()
            val device = scannedDevice.toSensorDevice()
            registerDevice(device)
        } else {
            // With zero devices, or two or more, nothing is registered and only the found or
            // not-found state is shown.
            showScanResult(scannedDevices.size)
        }
    }

    /**
     * Runs the scan with setTimeout(15L), removes repeats and then drops registered devices. For
     * example, with registered {A} and a scan that emits A, B, B, distinct leaves A and B, the
     * filter drops A, and only B reaches addScannedDevice.
     */
    private fun scanUnregisteredDevices(registeredDevices: Set<SensorDevice>): Flowable<ScannedObdDevice> =
        scanForUnregisteredObdDevicesFlowabler
            .setTimeout(15L)
            .execute()
            .distinct()
            .filter { scannedObdDevice ->
                isNotRegistered(registeredDevices, scannedObdDevice)
            }

    /**
     * Devices match by MAC address alone. With an empty registered set, every scanned device is
     * kept.
     */
    private fun isNotRegistered(
        registeredDevices: Set<SensorDevice>,
        scannedDevice: ScannedObdDevice,
    ) = registeredDevices.none { sensorDevice ->
        sensorDevice.macAddress == scannedDevice.macAddress
    }

    private fun addScannedDevice(device: ScannedObdDevice) {
        scannedDevices.add(device)
    }

    /**
     * Reached when fetching or scanning fails. The stream then ends without onScanComplete, so no
     * registration happens.
     */
    private fun onScanError(it: Throwable) {
        view.showError()
    }

    private fun showScanResult(count: Int) {
        if (count > 0) {
            view.showDevicesFound()
        } else {
            view.showNoDevicesFound()
        }
    }

    private fun registerDevice(device: SensorDevice) {
        connectedDevice = device

        // The side effects sit in the doOn hooks, so the final subscribe callbacks do nothing.
        // doOnDispose unregisters the device if the chain is disposed before it finishes.
        registerToObdDeviceCompletabler
            .withObdDevice(device)
            .execute()
            .andThen(waitForConnection(device))
            .doOnSuccess { onConnectionChecked(device, it) }
            .doOnError { onRegisterError(device, it) }
            .doOnDispose { onConnectionError(device) }
            .subscribe({ dev -> ignoreConnectionResult(dev) }, { e -> ignoreError(e) })
            .addTo(disposables)
    }

    /**
     * Undoes the registration when registering or waiting for the connection fails. This
     * subscription is not added to disposables.
     */
    private fun onRegisterError(device: SensorDevice, error: Throwable) {
        unregisterDevice(device).subscribe()
    }

    private fun waitForConnection(device: SensorDevice): Single<Boolean> {
        with(waitForBluetoothDeviceConnectedSingler) {
            // The timeout comes from the current Bluetooth profile and is passed to configure
            // unchanged.
            val timeoutSeconds = bluetoothProfileProvider.getProfile().connectionTimeOutMillis
            return this.configure(device, timeoutSeconds).execute()
        }
    }

    private fun ignoreConnectionResult(device: Boolean) {}

    private fun ignoreError(error: Throwable) {}

    private fun onConnectionChecked(device: SensorDevice, connected: Boolean) {
        // A true result saves the car detail. A false result unregisters the device, which also
        // clears connectedDevice.
        if (connected) {
            saveCarDetail(device)
        } else {
            unregisterDevice(device).subscribe()
        }
    }

    private fun unregisterDevice(device: SensorDevice): Completable {
        // Cleared at call time, before the returned Completable is subscribed, so Continue rescans
        // even if unregistering later fails.
        connectedDevice = null
        return unregisterMacAddressCompletabler.withObdDevice(device)
            .execute()
            .doOnComplete(::onDeviceUnregistered)
    }

    private fun onDeviceUnregistered() {
        // The removal notice and the ConnectingFailedState tracking happen only while hasValue()
        // is true.
        if (hasValue()) {
            view.showDeviceRemoved()
            tracker.dispatch(ConnectingFailedState())
        }
    }

    private fun onConnectionError(device: SensorDevice) {
        unregisterDevice(device).subscribe()
    }

    private fun saveCarDetail(device: SensorDevice) {
        // Saves using the device MAC address, with an empty string and null for the other two
        // parameters. Loading stays visible until the save completes, and a failure shows the same
        // error as a failed scan.
        saveCarDetailCompletabler
            .withCarParams(device.macAddress, "", null)
            .execute()
            .doOnComplete(::onCarDetailSaved)
            .subscribe({}, ::onScanError)
            .addTo(disposables)
    }

    private fun onCarDetailSaved() {
        view.hideLoading()
    }

    fun checkFirmwareAndRegister() {
        view.showLoading()
        // single() throws unless scannedDevices holds exactly one device, and this call runs
        // outside the Rx chain.
        val scannedDevice = scannedDevices.single()
        getLatestFirmwareSingler.setSensorDevice(scannedDevice)
            .execute()
            .map { firmware -> Pair(firmware, scannedDevice) }
            .subscribe({ result -> handleFirmwareResult(result) }, { error -> onFirmwareError(error) })
            .addTo(disposables)
    }

    private fun handleFirmwareResult(result: Pair<Firmware, ScannedObdDevice>) {
        val (firmware, device) = result
        // If connectedDevice is null, neither navigation happens, but loading is still hidden.
        if (FirmwareChecker.isUpdateAvailable(device, firmware)) {
            connectedDevice?.let { sensorDevice ->
                view.navigateToFirmwareUpdate(firmware, sensorDevice, flow)
            }
        } else {
            connectedDevice?.let { sensorDevice ->
                view.navigateToCarDetails(sensorDevice, flow)
            }
        }

        view.hideLoading()
    }

    private fun onFirmwareError(throwable: Throwable) = view.showError()

    override fun attachView(mvpView: ObdSetupView) {
        // The view is attached through super first, before the scan and the country callback reach
        // view.
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        tracker.dispatch(ManualScene("add-obd"))
        loadRegisteredDevices()
        // Fills in the country from the account's countryCode once the lookup calls back.
        getAccountSingler.execute { view.setCountry(it.countryCode) }
    }

    fun onContinueClicked() {
        // Continue moves on with the registered device when there is one, and otherwise runs a
        // fresh scan.
        if (connectedDevice != null) {
            checkFirmwareAndRegister()
        } else {
            loadRegisteredDevices()
        }
    }

    fun onCloseClicked() {
        // Any registered device is unregistered without waiting, and the screen closes at once.
        connectedDevice?.let {
            unregisterMacAddressCompletabler.withObdDevice(it).execute().subscribe()
        }
        view.close()
    }

    fun onHelpClicked() {
        tracker.dispatch(ActionId("help where is obd port"))
    }
}
