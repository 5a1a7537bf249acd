/*
 * Runs the OBD device setup screen. After the view attaches, it waits for the registered device
 * whose MAC matches the injected macAddress, then starts a firmware scan, loads stored car data
 * and watches the connection state. Car data is kept in two copies: currentValues holds what came
 * from storage and the device, and pendingValues holds the user's edits on top of it. Both are
 * drawn through renderValues. Which fields and checks apply depends on carTypeProvider, which is
 * swapped by the detected device state. Every subscription goes into the shared disposables except
 * the countdown, which has its own handle.
 */
package app.cartype

import app.base.BasePresenter
import app.car.ConnectToCarCompletable
import app.car.FindCarDetailByMac
import app.car3.CarModelFetchUseCase
import app.car3.CarModelSaveUseCase
import app.car3.VehicleTypeUseCase
import app.car3.VinAndMacUseCase
import app.car3.VinUseCase
import app.data.DurationFormatter
import app.device.DeviceType2
import app.device2.UpdateDeviceTypeAction
import app.di.core3.SecondsCountdown
import app.firmware2.FirmwareChecker
import app.firmware2.FirmwareLookupTask
import app.obd2.ConnectObdDeviceAction
import app.obd2.DisconnectObdDeviceAction
import app.obd2.IsObdDeviceActiveQuery
import app.obd2.ObserveHasRegisteredObdDevices
import app.obd2.ScanObdDevices
import app.obd2.SetVehicleType
import app.obd2.TemporaryDisconnectSs2ClipAction
import resources.ResourceProvider
import app.tracking.TrackingDispatcher
import app.tracking.settings.CarTypeChangedEvent
import app.tracking.settings.DeviceDisconnectedEvent
import app.vehicle.DefaultVehicleModeResolver
import app.vehicle.DisabledVehicleModeResolver
import app.vehicle.NoOpVehicleModeResolver
import app.vehicle.VehicleMode
import app.vehicle.VehicleModeResolver
import app.vehicle.event.VehicleReceiverEvent
import app.vehicle.event.VehicleReceiverUpdatedEvent
import com.pelrano.sensorsafe.data.model.annotation.VehicleType
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.CarModel
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import com.ralnetra.sensorsafe.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import manual2.ManualScene
import org.reactivestreams.Publisher
import timber.log.Timber
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Presenter for DeviceDetailView. Each injected use case is configured with the current
 * sensorDevice and then executed, so most of them can only run after onSensorDeviceSelected has
 * assigned it.
 */
class ObdDeviceSetupPresenter @Inject
constructor(private val getCarModelFlowabler: CarModelFetchUseCase,
            private val getCarVinFlowabler: VinUseCase,
            private val getCarVehicleTypeFlowabler: VehicleTypeUseCase,
            private val setVehicleTypeCompletabler: SetVehicleType,
            private val unregisterMacAddressCompletabler: ConnectObdDeviceAction,
            private val bluetoothServiceDelegate: BluetoothServiceDelegate,
            private val getCarVinAndMacSingler: VinAndMacUseCase,
            private val tracker: TrackingDispatcher,
            private val getCarDetailSingler: FindCarDetailByMac,
            private val saveCarDetailCompletabler: ConnectToCarCompletable,
            @Named("macAddress") private val macAddress: String,
            private val getLatestFirmwareSingler: FirmwareLookupTask,
            private val scanBluetoothFlowabler: ScanObdDevices,
            private val disconnectCompletabler: TemporaryDisconnectSs2ClipAction,
            private val isDeviceConnectedObservabler: IsObdDeviceActiveQuery,
            private val getRegisteredBluetoothDevicesObservabler: ObserveHasRegisteredObdDevices,
            private val tickerObservabler: SecondsCountdown,
            private val connectToDeviceCompletabler: DisconnectObdDeviceAction,
            private val res: ResourceProvider,
            private val clock: Clock,
            private val countDownTimeHelper: DurationFormatter,
            private val updateCarModelCompletabler: CarModelSaveUseCase,
            private val changeDeviceTypeCompletabler: UpdateDeviceTypeAction
) : BasePresenter<DeviceDetailView>() {
    // Assigned only in onSensorDeviceSelected. Any method that reads it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var sensorDevice: SensorDevice
    // Baseline values loaded from storage and the device. updateValues replaces it and re-renders
    // only when the new value is not equal to the old one.
    private var currentValues = CarValues()
    // Null until the first user edit. While it is null, saveCarInfo returns at once and
    // hasPendingChanges reports true.
    private var pendingValues: CarValues? = null
    // Starts as Firmware.EMPTY and is replaced only when a scan finds an available update.
    // showDeviceInfo hands it to the view.
    private var firmware = Firmware.EMPTY
    // Starts disabled and is replaced in onDeviceStateChanged. It decides the available car types,
    // whether brand, model and year are shown, and whether mode changes are saved.
    private var carTypeProvider: VehicleModeResolver = DisabledVehicleModeResolver()
    // Kept outside disposables so a new countdown can cancel the previous one. clear disposes it
    // separately.
    private var countdownDisposable: Disposable? = null
    // When true, a successful save calls showSuccess instead of closing the view.
    private var closeOnSave = false

    fun showConfirmDialog() {
        view.hideSeatSelection()
    }

    // Each setter goes through updatePendingValues. The edit is therefore copied onto
    // pendingValues, or onto currentValues when nothing has been edited yet.
    fun setManufacturer(manufacturer: String) = updatePendingValues { it.copy(carInformation = it.carInformation.copy(brand = manufacturer)) }

    fun setCarModel(carModel: String) = updatePendingValues { it.copy(carInformation = it.carInformation.copy(model = carModel)) }

    fun setCarType(carType: CarType) = updatePendingValues { it.copy(carType = carType) }

    fun showYear() {
        // Pending values come first so an unsaved year edit is shown. A year string that is not
        // numeric makes toInt throw.
        val carInformation = pendingValues ?: currentValues
        view.setBatteryLevel(carInformation.carInformation.year?.toInt())
    }

    fun closeView() {
        view.close()
    }

    fun setDescription(description: String) = updatePendingValues { it.copy(description = description) }

    fun setYear(year: String) = updatePendingValues { it.copy(carInformation = it.carInformation.copy(year = year)) }

    fun onCarTypeClick() {
        val carInformation = pendingValues ?: currentValues
        // The list depends on the current brand, model and year, so edits can change which car
        // types the picker offers.
        val carTypes = carTypeProvider.getAvailableCarTypes(carInformation.carInformation)
        view.openCarTypePicker(sensorDevice, carTypes, carInformation.carType)
    }

    fun connectToDevice() {
        // The view is switched to its no-connection state before the action runs. Errors from the
        // action are only logged.
        view.showNoConnection()
        connectToDeviceCompletabler
                .withObdDevice(sensorDevice)
                .execute()
                .subscribe({ }, this::logError)
                .addTo(disposables)
    }

    fun disconnectDevice() {
        // Passes 120000 ms alongside the MAC. Success dispatches a tracking event, and failure
        // shows device details and logs the error.
        disconnectCompletabler.configure(sensorDevice.macAddress, TimeUnit.MINUTES.toMillis(2))
                .execute()
                .subscribe(this::onDisconnected, this::onDisconnectError)
                .addTo(disposables)
    }

    fun unregisterDevice() {
        // On success, onUnregisteredAction tracks the removal and closes the view. Errors are only
        // logged.
        unregisterMacAddressCompletabler
                .withObdDevice(sensorDevice)
                .execute()
                .subscribe(this::onUnregisteredAction, this::logUnregisterError)
                .addTo(disposables)
    }

    fun saveCarInfo() {
        // Saving needs at least one edit. The local snapshot v is what gets saved and tracked,
        // even if pendingValues changes while the save runs.
        val v = pendingValues ?: return
        view.showEmptyState()
        val carParams = saveCarDetailCompletabler
                .withCarParams(macAddress, v.description, v.carType)
                .execute()
        // Completes with nothing to do when no car type is chosen or the resolver returns no mode
        // for it. Otherwise the VIN and MAC check starts at once as its own subscription,
        // comparing the stored car type with the new one, outside the concat below.
        val save = v.carType?.let { carType ->
            val mode = carTypeProvider.changeVehicleMode(v.carInformation, carType)
            mode?.let {
                checkVinAndMac(currentValues.carType, carType)
                buildSetVehicleTypeCompletable(mode.deviceType, mode.vehicleType)
            }
        } ?: Completable.complete()

        // The car model is stored only for resolvers that support mode changes. For the others
        // this step is an empty completion.
        val updateCarModelWhenSelected = if (carTypeProvider.isModeChangeSupported) {
            updateCarModelCompletabler.setInputs(sensorDevice, v.carInformation).execute()
        } else {
            Completable.complete()
        }
        // Steps run in order: vehicle type, car params, car model. The first error skips the rest
        // and calls showCarTypePicker; only full success reaches onSaveCompleted.
        Completable.concat(listOf(save, carParams, updateCarModelWhenSelected))
                .subscribe({ onSaveCompleted(v) }, { view.showCarTypePicker() })
                .addTo(disposables)
    }

    fun showDeviceInfo() {
        view.showFirmwareUpdate(sensorDevice, firmware)
    }

    // Throws NoSuchElementException when no registered device has the injected MAC. That error
    // ends the stream in attachView and closes the view.
    private fun findRegisteredObd(registeredObds: Set<SensorDevice>) = registeredObds
            .first { it.macAddress == macAddress }

    override fun attachView(mvpView: DeviceDetailView) {
        super.attachView(mvpView)
        tracker.dispatch(ManualScene("settings-obdDevice-setup"))
        bluetoothServiceDelegate.registerLifecycle()
        // Each emission that finds the device calls onSensorDeviceSelected again, which adds a new
        // set of subscriptions.
        bluetoothServiceDelegate.obdBluetoothStore
                .observeRegisteredObdDevices()
                .map(this::findRegisteredObd)
                .subscribe(this::onSensorDeviceSelected, this::onConnectFailed)
                .addTo(disposables)
    }

    override fun clear() {
        // The countdown is not in disposables, so it must be disposed here as well.
        super.clear()
        countdownDisposable?.dispose()
    }

    private fun onSensorDeviceSelected(sensorDevice: SensorDevice) {
        // Must be assigned before the three calls below, because each of them reads sensorDevice.
        this.sensorDevice = sensorDevice
        scanForDevice()
        loadCarData()
        observeConnectionState()
    }

    private fun updateValues(reducer: (CarValues) -> CarValues) {
        // Equality comes from the CarValues data class. An identical result causes no re-render.
        val newValues = reducer.invoke(currentValues)
        if (newValues != currentValues) {
            currentValues = newValues
            renderValues(currentValues)
        }
    }

    private fun updatePendingValues(reducer: (CarValues) -> CarValues) {
        // The first edit is built on currentValues, and later edits on the previous pending
        // result. For example, with current values holding a non-blank brand and no year,
        // setYear("2019") creates a pending copy with that year. The year field changed, so if
        // mode change is supported, both fields are checked; the brand is non-blank and the year
        // is now set, so showProgress is called.
        pendingValues = reducer.invoke(pendingValues ?: currentValues)
        pendingValues?.let { values ->
            renderValues(values)
            var allValuesValid = true
            // When nothing differs from currentValues, hideProgress is called whatever the
            // validation would say.
            if (hasPendingChanges()) {
                if (carTypeProvider.isModeChangeSupported) {
                    allValuesValid = renderBrandAndYearErrors(values)
                }
                if (allValuesValid) {
                    view.showProgress()
                } else {
                    view.hideProgress()
                }
            } else {
                view.hideProgress()
            }
        }
    }

    private fun renderBrandAndYearErrors(values: CarValues): Boolean {
        // Both checks always run, so a blank brand and a blank year are reported together rather
        // than stopping at the first.
        var isValid = true
        if (values.carInformation.brand.isNullOrBlank()) {
            view.setVisible(true)
            isValid = false
        }
        if (values.carInformation.year.isNullOrBlank()) {
            view.setSaveEnabled(true)
            isValid = false
        }
        return isValid
    }

    // Compares carInformation, carType and description field by field against currentValues. If
    // there is no pending value at all, the elvis makes it true.
    private fun hasPendingChanges() = pendingValues?.run {
        val carInfoChanged = carInformation != currentValues.carInformation
        val carTypeChanged = carType != currentValues.carType
        val descriptionChanged = description != currentValues.description
        carInfoChanged || carTypeChanged || descriptionChanged
    } ?: true

    private fun renderValues(values: CarValues) {
        // Brand, model and year are passed to showDialog only when mode change is supported, with
        // nulls turned into empty strings.
        if (carTypeProvider.isModeChangeSupported) {
            view.showDialog(values.carInformation.brand.orEmpty(), values.carInformation.model.orEmpty(), values.carInformation.year.orEmpty())
        } else {
            view.showSaving()
        }

        // With no car types available for the current car information, showSeatSelection replaces
        // showCarType.
        if (carTypeProvider.getAvailableCarTypes(values.carInformation).isEmpty()) {
            view.showSeatSelection()
        } else {
            view.showCarType(values.carType)
        }
        view.showTitle(values.description)
    }

    private fun observeConnectionState() {
        // switchMap drops the inner registered-devices stream each time a new connected flag
        // arrives, so a stale disconnect state cannot overwrite a newer one.
        disposables += isDeviceConnectedObservabler
                .withObdDevice(sensorDevice)
                .execute()
                .switchMap(this::resolveConnectionState)
                .subscribe(this::onConnectionStateChanged, this::logConnectionError)
    }

    private fun resolveConnectionState(connected: Boolean): Observable<Pair<ConnectionState, Long>> {
        return if (connected) {
            // A connected device carries 0L because the time is only used for a temporary
            // disconnect.
            Observable.just(ConnectionState.CONNECTED to 0L)
        } else {
            getRegisteredBluetoothDevicesObservabler.create()
                    .execute()
                    .map(this::resolveDisconnectState)
        }
    }

    private fun resolveDisconnectState(registered: Set<SensorDevice>): Pair<ConnectionState, Long> {
        // Matches by equality with sensorDevice and a reconnect time still in the future. For
        // example, with reconnectAt at now + 90000 ms the result is TEMPORARY_DISCONNECTED paired
        // with that time. With reconnectAt in the past, or no match, it is DISCONNECTED paired
        // with 0L.
        return registered.firstOrNull { it == sensorDevice && it.reconnectAt > clock.millis() }?.let { ConnectionState.TEMPORARY_DISCONNECTED to it.reconnectAt }
                ?: (ConnectionState.DISCONNECTED to 0L)
    }

    private fun onConnectionStateChanged(pair: Pair<ConnectionState, Long>) {
        val (state, time) = pair
        when (state) {
            ConnectionState.CONNECTED -> {
                // Connected and disconnected states both stop any running countdown.
                countdownDisposable?.dispose()
                view.showRetry()
            }
            ConnectionState.DISCONNECTED -> {
                countdownDisposable?.dispose()
                view.showNoConnection()
            }
            ConnectionState.TEMPORARY_DISCONNECTED -> {
                // Restarts the countdown with the new reconnect time each time a temporary
                // disconnect is reported.
                startAutoConnectCountdown(time)
                view.hideLoading()
            }
        }
    }

    private fun startAutoConnectCountdown(reconnectAt: Long) {
        // Converting to seconds truncates: 90500 ms remaining gives 90 seconds.
        val duration = TimeUnit.MILLISECONDS.toSeconds(reconnectAt - clock.millis())
        // Disposing first keeps only one countdown active.
        countdownDisposable?.dispose()
        countdownDisposable = tickerObservabler.setDurationSeconds(duration)
                .execute()
                .subscribe { updateAutoConnectCountdown(reconnectAt, it) }
    }

    private fun updateAutoConnectCountdown(reconnectAt: Long, elapsed: Long) {
        // The remaining time is recomputed from the clock on each tick rather than taken from the
        // ticker's value, so the text follows the wall clock.
        val duration = reconnectAt - clock.millis()
        val formattedDuration = countDownTimeHelper.formatDuration(duration)
        view.showMessage(res.string(R.string.obd_device_detail_auto_connect_countdown_android, formattedDuration))
    }

    private fun scanForDevice() {
        // Only scan results with this device's MAC pass the filter. Each one shows its firmware
        // version, then triggers a latest-firmware lookup. flatMapSingle can run those lookups
        // side by side, and any error ends the scan with a log.
        scanBluetoothFlowabler
                .setTimeout()
                .execute()
                .filter { it.macAddress == sensorDevice.macAddress }
                .doOnNext { view.showSubtitle(it.firmwareVersion.toString()) }
                .flatMapSingle { scannedObdDevice ->
                    getLatestFirmwareSingler.setSensorDevice(scannedObdDevice)
                            .execute()
                            .map { firmware -> Pair(firmware, scannedObdDevice) }
                }
                .subscribe(this::onFirmwareScanned, this::logFirmwareError)
                .addTo(disposables)
    }

    private fun onFirmwareScanned(pair: Pair<Firmware, ScannedObdDevice>) {
        val scannedObdDevice = pair.second
        val addedFirmware = pair.first
        // Firmware is stored for showDeviceInfo only when FirmwareChecker reports an update for
        // this device.
        if (FirmwareChecker.isUpdateAvailable(scannedObdDevice, addedFirmware)) {
            firmware = addedFirmware
            view.showError()
        } else {
            view.hideCarType()
        }
    }

    private fun onDisconnected() {
        tracker.dispatch(DeviceDisconnectedEvent(DeviceType2.SS2_DEVICE_TYPE))
    }

    private fun onDisconnectError(t: Throwable) {
        view.showDeviceDetails()
        Timber.e(t)
    }

    // A successful unregister tracks the removal and then closes the view.
    private fun onUnregisteredAction() {
        tracker.dispatch(VehicleReceiverEvent("vehicle receiver removed"))
        view.close()
    }

    private fun logUnregisterError(t: Throwable) {
        Timber.e(t)
    }

    private fun onSaveCompleted(carValues: CarValues) {

        if (carTypeProvider.isModeChangeSupported) {
            // Mode-change resolvers report the car model with OBD_US. Other resolvers report no
            // car model and OBD_EU.
            tracker.dispatch(VehicleReceiverUpdatedEvent(carValues.carInformation, carValues.description, DeviceType.OBD_US))
        } else {
            tracker.dispatch(VehicleReceiverUpdatedEvent(null, carValues.description, DeviceType.OBD_EU))
        }

        // Whether the view closes or shows success depends only on closeOnSave.
        if (closeOnSave) {
            view.showSuccess()
        } else {
            view.close()
        }
    }

    private fun onConnectFailed(t: Throwable) {
        // Any failure to find the registered device closes the screen.
        view.close()
    }

    private fun checkVinAndMac(carType: CarType?, newCarType: CarType) {
        // Runs separately from the save chain, so its failure is only logged and does not stop the
        // save.
        getCarVinAndMacSingler.setObdDevice(sensorDevice)
                .execute()
                .subscribe({ onVinAndMacLoaded(carType, newCarType, it) }, this::logVinAndMacError)
                .addTo(disposables)
    }

    private fun logVinAndMacError(t: Throwable) {
        Timber.e(t)
    }

    private fun onVinAndMacLoaded(carType: CarType?, newCarType: CarType, it: Pair<String, String>) {
        // The loaded pair's second then first value are passed, together with the previous type,
        // which may be null, and the new type.
        tracker.dispatch(CarTypeChangedEvent(it.second, it.first, carType, newCarType))
    }

    private fun buildSetVehicleTypeCompletable(deviceType: DeviceType, vehicleType: VehicleType): Completable {
        // The device type is changed before the vehicle type is set, and a failure in the first
        // step skips the second.
        return Completable.concat(listOf(
                changeDeviceTypeCompletabler.withDeviceAndType(sensorDevice, deviceType).execute(),
                setVehicleTypeCompletabler.configure(sensorDevice, vehicleType).execute()
        ))
    }

    private fun loadCarData() {
        // Only the stored description is taken from the car detail here.
        getCarDetailSingler.withMacAddress(sensorDevice.macAddress)
                .execute()
                .subscribe(this::applyCarDetail)
                .addTo(disposables)

        // LATEST keeps only the newest connected flag. switchMap cancels an ongoing scan when the
        // connection changes.
        isDeviceConnectedObservabler.withObdDevice(sensorDevice)
                .execute()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(this::onConnectedStateForCar)
                .subscribe(this::onDeviceStateChanged, this::logError)
                .addTo(disposables)

        // Each VIN emitted is passed straight to showWarning.
        getCarVinFlowabler.setObdDevice(sensorDevice)
                .execute()
                .subscribe(this::showVin)
                .addTo(disposables)
    }

    private fun onConnectedStateForCar(isConnected: Boolean): Publisher<DeviceState> {
        // A disconnected device clears brand, model, year and type through NoDevice.
        return if (!isConnected) {
            Flowable.just<DeviceState>(DeviceState.NoDevice)
        } else {
            // take(1) uses only the first scan match per connection, so the device type is read
            // once each time the device connects.
            scanBluetoothFlowabler
                    .setTimeout()
                    .execute()
                    .filter { it.macAddress == sensorDevice.macAddress }
                    .take(1L)
                    .switchMap(this::buildCarDataForDevice)
        }
    }

    private fun buildCarDataForDevice(device: ScannedObdDevice): Publisher<DeviceState> {
        // An OBD_EU device needs no further reads. Any other type combines vehicle type, car model
        // and stored car detail.
        return when (device.deviceType) {
            DeviceType.OBD_EU -> Flowable.just<DeviceState>(DeviceState.EuDevice)
            else -> {
                val vehicleType = getCarVehicleTypeFlowabler
                        .setObdDevice(sensorDevice)
                        .execute()

                val adapter = getCarModelFlowabler.setObdDevice(sensorDevice)
                        .execute()

                val carDetail = getCarDetailSingler.withMacAddress(sensorDevice.macAddress)
                        .execute()
                        .toFlowable()
                // combineLatest emits only after all three sources have emitted once. The car
                // detail comes from a Single and emits once, so later states change only through
                // vehicle type or model. distinctUntilChanged drops UsDevice values that are
                // equal.
                Flowable.combineLatest<VehicleType, CarModel, CarDetail, DeviceState>(vehicleType, adapter, carDetail, Function3 { type, model, detail -> createUsDevice(type, model, detail) })
                        .distinctUntilChanged()
            }
        }
    }

    private fun logError(t: Throwable) {
        Timber.e(t)
    }

    private fun createUsDevice(type: VehicleType, adapter: CarModel, carDetail: CarDetail): DeviceState.UsDevice =
            DeviceState.UsDevice(type, adapter, carDetail)


    private fun onDeviceStateChanged(deviceState: DeviceState) {
        // The resolver is swapped before updateValues, so the re-render already uses the new
        // provider's rules.
        when (deviceState) {
            is DeviceState.UsDevice -> {
                // Device type and firmware come from the registered sensorDevice; only the vehicle
                // type comes from the device read.
                val deviceValues = DefaultVehicleModeResolver.DeviceValues(sensorDevice.deviceType, deviceState.vehicleType, sensorDevice.firmwareVersion)
                val provider = DefaultVehicleModeResolver(deviceValues)
                carTypeProvider = provider
                updateValues {
                    // The car type is derived by the new resolver from the device's mode and the
                    // stored car detail's car type.
                    it.copy(carInformation = deviceState.carModel,
                            carType = provider.toCarType(VehicleMode(sensorDevice.deviceType, deviceState.vehicleType), deviceState.carDetail.carType))
                }
            }
            DeviceState.EuDevice -> {
                // EU devices get a resolver whose mode change is used without a car model, so
                // brand, model, year and type are cleared.
                carTypeProvider = NoOpVehicleModeResolver()
                updateValues {
                    it.copy(carInformation = CarModel(),
                            carType = null)
                }
            }
            DeviceState.NoDevice -> {
                carTypeProvider = DisabledVehicleModeResolver()
                updateValues {
                    it.copy(carInformation = CarModel(),
                            carType = null)
                }
            }
        }
    }

    // Only the description changes, so carInformation and carType keep their values.
    private fun applyCarDetail(c: CarDetail) = updateValues { it.copy(description = c.description) }

    private fun showVin(vin: String) {
        view.showWarning(vin)
    }

    // Result of the connection and scan path in loadCarData. The data class UsDevice lets
    // distinctUntilChanged compare values by content.
    private sealed class DeviceState {
        object NoDevice : DeviceState()
        object EuDevice : DeviceState()
        data class UsDevice(val vehicleType: VehicleType, val carModel: CarModel, val carDetail: CarDetail) : DeviceState()
    }

    // Computed by resolveConnectionState and paired with a reconnect time, which is non-zero only
    // for TEMPORARY_DISCONNECTED.
    enum class ConnectionState {
        CONNECTED, DISCONNECTED, TEMPORARY_DISCONNECTED
    }

    // Defaults are an empty CarModel, no car type and an empty description. Data-class equality
    // drives the change checks in updateValues and hasPendingChanges.
    private data class CarValues(val carInformation: CarModel = CarModel(), val carType: CarType? = null, val description: String = "")

    private fun logConnectionError(t: Throwable) {
        Timber.e(t)
    }

    private fun logFirmwareError(t: Throwable) {
        Timber.e(t)
    }

}
