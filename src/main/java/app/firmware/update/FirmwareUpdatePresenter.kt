/*
 * Runs the firmware update screen for one sensor device. On attach it shows a notice for OBD_US or
 * starts the download for OBD_EU. When the file is on disk, it disconnects the device, waits,
 * removes its bond and flashes the file. The DfuProgressListener callbacks then filter by this
 * device's MAC to update the view. The updating flag is shared by all these paths and read by
 * refreshState. Each subscription made with subscribe() is added to disposables, which retryUpdate
 * clears before starting over.
 */
package app.firmware.update

import app.base.BasePresenter
import app.download2.FirmwareDownloadTask
import app.download2.ProgressFlowable
import app.firmware.FirmwareUpdateFailed
import app.firmware.FirmwareUpdateResult
import app.firmware.FirmwareUpdateSuccess
import app.firmware2.DeviceVersionReportTask
import app.firmware2.DfuUpdateTask
import app.obd2.ConnectObdDeviceByMac
import app.obd2.ScanObdDevicesWithSeconds
import app.obd2.TemporaryDisconnectSs2ClipAction
import app.tracking.TrackingDispatcher
import account4.DiscoverNewSS2DeviceRouter
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import com.ralnetra.sensorsafe.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import no.nordicsemi.android.dfu.DfuProgressListener

class FirmwareUpdatePresenter @Inject constructor(
    sensorDevice: SensorDevice,
    firmware: Firmware,
    runFirmwareUpdateCompletabler: DfuUpdateTask,
    downloadToFileCompletabler: FirmwareDownloadTask,
    progressOfDownloadFlowabler: ProgressFlowable,
    scanObdDevicesFlowabler: ScanObdDevicesWithSeconds,
    updateFirmwareVersionForDeviceCompletabler: DeviceVersionReportTask,
    bluetoothServiceDelegate: BluetoothServiceDelegate,
    tracker: TrackingDispatcher,
    removeBluetoothDeviceBondCompletabler: ConnectObdDeviceByMac,
    tryTemporaryDisconnectCompletabler: TemporaryDisconnectSs2ClipAction,
    getAccountSingler: DiscoverNewSS2DeviceRouter,
) : BasePresenter<FirmwareUpdateView>(), DfuProgressListener {

    private val device: SensorDevice = sensorDevice
    private val firmware: Firmware = firmware
    private val runFirmwareUpdateCompletabler: DfuUpdateTask = runFirmwareUpdateCompletabler
    private val downloadToFileCompletabler: FirmwareDownloadTask = downloadToFileCompletabler
    private val progressOfDownloadFlowabler: ProgressFlowable = progressOfDownloadFlowabler
    private val scanObdDevicesFlowabler: ScanObdDevicesWithSeconds = scanObdDevicesFlowabler
    private val updateFirmwareVersion: DeviceVersionReportTask = updateFirmwareVersionForDeviceCompletabler
    private val bluetoothService: BluetoothServiceDelegate = bluetoothServiceDelegate
    private val tracker: TrackingDispatcher = tracker
    private val removeBluetoothBond: ConnectObdDeviceByMac = removeBluetoothDeviceBondCompletabler
    private val tryTemporaryDisconnect: TemporaryDisconnectSs2ClipAction = tryTemporaryDisconnectCompletabler
    private val getAccount: DiscoverNewSS2DeviceRouter = getAccountSingler
    /**
     * Set true when startUpdate begins and back to false by each path that ends an attempt: DFU
     * abort, error or completion for this MAC, download failure, or failure of the disconnect
     * sequence.
     */
    private var updating = AtomicBoolean(false)
    /**
     * Read once at construction; the address-checking DFU callbacks compare against it, and the
     * disconnect, bond removal and flash steps are configured with it.
     */
    private val macAddress = sensorDevice.macAddress
    private val deviceType = sensorDevice.deviceType

    override fun attachView(mvpView: FirmwareUpdateView) {
        super.attachView(mvpView)
        // The method does not return here, so the device-type branch below still runs and an
        // OBD_EU device starts downloading firmware.url even for EMPTY firmware.
        if (firmware == Firmware.EMPTY) {
            view.showReady()
        }
        bluetoothService.registerLifecycle()
        getAccount.execute { view.showCountryCode(it.countryCode) }
        // Within this class, downloadAndUpdate is reached only from here for OBD_EU and from
        // retryUpdate, so OBD_US only gets the notice on attach.
        when (device.deviceType) {
            DeviceType.OBD_US -> showUpdateNotice()
            DeviceType.OBD_EU -> downloadAndUpdate()
        }

    }

    /**
     * Tracks the abort for any address; for this device it only clears updating and leaves the
     * view as it is.
     */
    override fun onDfuAborted(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onDfuAborted"))
        // DFU callbacks arrive for any device, so each one compares the address with this device's
        // MAC, both with the colons removed, before touching state.
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            updating.set(false)
        }
    }

    /**
     * After a completed flash for this device, it scans again with setTimeout(20L), takes the
     * first result with the same MAC and reports its version. firstOrError turns a scan that ends
     * without a match into an error. Both the error and success branches clear updating and show
     * completion; the error branch also logs.
     */
    override fun onDfuCompleted(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onDfuCompleted"))
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            tracker.dispatch(FirmwareUpdateSuccess())
            disposables.plusAssign(
                scanObdDevicesFlowabler.setTimeout(20L)
                    .execute()
                    .filter { it.macAddress == macAddress }
                    .firstOrError()
                    .flatMapCompletable { updateFirmwareVersion.setSensorDevice(it).execute() }
                    .subscribe(
                        {
                            updating.set(false)
                            view.showUpdateComplete()
                        },
                        { e: Throwable? ->
                            updating.set(false)
                            view.showUpdateComplete()
                            timber.log.Timber.e(e)
                        }
                    )
            )
        }
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onDfuProcessStarting"))
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            view.setProgress2(0)
        }
    }

    /**
     * Crashlytics and tracking receive every error before the address check, so errors for other
     * devices are recorded too. Only this device clears updating and gets the restart prompt and
     * message for its type.
     */
    override fun onError(
        deviceAddress: String,
        errorCode: Int,
        errorType: Int,
        message: String?
    ) {
        FirebaseCrashlytics.getInstance()
            .recordException(
                RuntimeException("Firmware update failed: deviceAddress: $deviceAddress, error: $errorCode, errorType: $errorType, message: $message")
            )
        tracker.dispatch(FirmwareUpdateFailed(errorCode))
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            updating.set(false)
            when (deviceType) {
                DeviceType.OBD_US -> {
                    view.showRestartUsPrompt()
                    view.showMessage(R.string.firmware_update_restart_obd)
                }

                DeviceType.OBD_EU -> {
                    view.showRestartEuPrompt()
                    view.showMessage(R.string.firmware_update_restart_obd_eu)
                }
            }
        }
    }

    /**
     * For this device, each call switches the view to connected and forwards percent unchanged, so
     * a callback with 42 sets the bar to 42.
     */
    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        averageSpeed: Float,
        currentPart: Int,
        partsTotal: Int
    ) {
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            view.showConnected()
            view.setProgress2(percent)
        }
    }

    /**
     * Shows updating from startUpdate until an end callback clears the flag, and ready otherwise.
     */
    fun refreshState() {
        if (updating.get()) {
            view.showUpdating()
        } else {
            view.showReady()
        }
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            view.showProgress()
        } else {
            view.hideProgress()
        }
    }

    fun retryUpdate() {
        // Clears earlier subscriptions so a retry does not leave an older download or flash
        // running next to the new one; cleared, not disposed, so the new ones still run.
        disposables.clear()
        downloadAndUpdate()
    }

    /**
     * Makes two independent subscriptions to firmware.url, one for progress and one for the file.
     * Only the download's result leads on to startUpdate; a download error clears updating and
     * shows the download error.
     */
    private fun downloadAndUpdate() {
        view.showPreparing()
        view.showMessage(when (deviceType) {
            DeviceType.OBD_US -> R.string.firmware_update_in_progress_subtitle
            DeviceType.OBD_EU -> R.string.firmware_update_in_progress_subtitle_eu
        })
        // Each emitted value is multiplied by 100 and truncated to Int, so 1 becomes 100 and 0
        // stays 0.
        disposables.plusAssign(
            progressOfDownloadFlowabler.withUrl(firmware.url)
                .execute()
                .doOnNext { progress: Long -> view.setProgress2((progress * 100).toInt()) }
                .subscribe()
        )

        disposables.plusAssign(
            downloadToFileCompletabler.withUrl(firmware.url)
                .execute()
                .subscribe(
                    { startUpdate(it.path) },
                    { e: Throwable? ->
                        timber.log.Timber.e(e)
                        updating.set(false)
                        view.showDownloadError()
                    }
                )
        )
    }

    private fun startUpdate(newFirmwarePath: String) {
        // Set before any asynchronous step, so refreshState reports updating during the disconnect
        // and the wait.
        updating.set(true)
        view.setProgress2(0)
        view.showStarting()
        // The disconnect gets the MAC and 15 seconds in milliseconds, 15000.
        val disconnect =
            tryTemporaryDisconnect.configure(macAddress, TimeUnit.SECONDS.toMillis(15L))
                .execute()
        val delayCompletable = io.reactivex.Completable.timer(2L, TimeUnit.SECONDS)
        val removeBondCompletable = removeBluetoothBond.configure(macAddress).execute()
        // disconnect, wait, remove the bond, then flash the downloaded firmware
        disposables.plusAssign(
            io.reactivex.Completable.concatArray(disconnect, delayCompletable, removeBondCompletable)
                .hide()
                .doOnError { e ->
                    FirebaseCrashlytics.getInstance()
                        .recordException(e)
                }
                .subscribe(
                    { flashFirmware(newFirmwarePath) },
                    {
                        // concatArray starts each step only after the previous one completes, so
                        // the first failure skips the later steps and the flash. doOnError has
                        // already recorded the failure by the time this handler runs.
                        updating.set(false)
                        when (deviceType) {
                            DeviceType.OBD_US -> view.showRestartUsPrompt()
                            DeviceType.OBD_EU -> view.showRestartEuPrompt()
                        }
                    }
                )
        )
    }

    /**
     * The subscription has no result handlers, so after this point updating and the view change
     * only in this presenter's DFU callbacks.
     */
    private fun flashFirmware(firmwarePath: String) {
        disposables.plusAssign(
            runFirmwareUpdateCompletabler.configure(macAddress, firmwarePath)
                .execute()
                .subscribe()
        )
    }

    private fun showUpdateNotice() {
        view.showObdNotice()
    }

    /**
     * This and the phase callbacks below only dispatch a tracking event; they check no address and
     * change no state or view.
     */
    override fun onDeviceConnected(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onDeviceConnected"))
    }

    override fun onDeviceConnecting(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onDeviceConnecting"))
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onDeviceDisconnected"))
    }

    override fun onDeviceDisconnecting(deviceAddress: String?) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onDeviceDisconnecting"))
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onDfuProcessStarted"))
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onEnablingDfuMode"))
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        tracker.dispatch(FirmwareUpdateResult("firmware update onFirmwareValidating"))
    }

    /**
     * Only shows the already-updated view; updating is neither read nor changed.
     */
    fun showUpdateResult() {
        view.showAlreadyUpdated()
    }

}
