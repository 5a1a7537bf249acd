/*
 * Keeps Bluetooth sensor devices in step with the phone's adapter state and copies what it learns
 * about them into an optional ObdBluetoothStore. attachView starts watching the adapter. On READY
 * it reloads the registered devices, and for each OBD device that is due it starts a car-data
 * pipeline and a connection-status pipeline. Any other state tears those pipelines down and marks
 * every device disconnected. Per-device pipelines sit in two maps keyed by SensorDevice, so a
 * device's equals and hashCode decide when a pipeline is replaced. setBluetoothStore feeds the
 * store, and clear disposes the monitoring subscriptions.
 */
package app.bluetooth

import app.device.DeviceType2
import app.device2.ClearAllDevicesAction
import app.device2.ConnectObdDeviceAction
import app.device2.CarConnectionStatusUseCase
import app.device2.IsDeviceStoredCheck
import app.device2.RemoveDeviceAction
import app.device2.RemoveDeviceAndCancelAlarmAction
import app.device2.SaveDeviceAndScheduleAutoConnectAction
import app.device2.SensorDevicePairsObservable
import app.device2.SensorDevicesObservable
import app.device2.SensorDevicesSingle
import app.device2.UpdateDeviceTypeInStoreAction
import app.device2.UpdateReconnectTimeAction
import app.device3.BluetoothProfileProvider
import app.devices.DeviceConnectionManager
import app.event.DeviceConnectedTrackedEvent
import app.event.DeviceDisconnectedTrackedEvent
import app.family3.ObdBluetoothStore
import app.car.CarDetailListSource
import app.car.SaveCarDetailCompletable
import app.firmware2.SensorStoreUpdateTask
import app.obd2.ObdAdapterStateStream
import app.obd2.ObdSystemSummaryStream
import app.obd2.ReadCarFromVin
import app.obd2.WriteVehicleTypeBytes
import app.di.holder.ValueHolder
import app.tracking.TrackingDispatcher
import app.usecase.DeleteObdDeviceUseCase
import app.usecase.LoadCarUseCase
import app.usecase.LoadChestClipsUseCase
import bluetooth.GetRegisteredChestClipsFlowable
import bluetooth.RegisterCalraZoInternalCompletable
import bluetooth.UnifyCarDescriptionsCompletable
import bluetooth.UnregisterCalraZoInternalCompletable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.DeviceConnectionStatus
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.disposables.Disposable
import java.time.Clock
import javax.inject.Inject
import sensor.actions.SensorAction
import sensor.actions.SensorActionUseCase
import timber.log.Timber
import com.polidea.rxandroidble2.RxBleClient

/**
 * Every stream below is subscribed here with no subscribeOn or observeOn in this class, so its
 * thread comes from each collaborator's execute.
 */
class DeviceConnectionPresenter @Inject constructor(
    private val getBluetoothStateFlowabler: ObdAdapterStateStream,
    private val getRegisteredObdDevicesSingler: SensorDevicesSingle,
    private val storeParsedCarBluetoothSingle: ReadCarFromVin,
    private val registerObdDeviceInternalCompletabler: RemoveDeviceAction,
    private val getCarSingler: LoadCarUseCase,
    private val getAndStoreSystemSummaryBluetoothFlowabler: ObdSystemSummaryStream,
    private val getCalraZoListSingler: LoadChestClipsUseCase,
    private val disconnectFromDeviceInternalCompletabler: ConnectObdDeviceAction,
    private val unregisterDeviceCompletabler: RemoveDeviceAndCancelAlarmAction,
    private val isDeviceConnectedObservabler: IsDeviceStoredCheck,
    private val runBluetoothAnalyzerCompletabler: SensorActionUseCase,
    private val getConnectedDevicesStatusesObservabler: SensorDevicePairsObservable,
    private val clearCachedCarDataCompletabler: DeleteObdDeviceUseCase,
    private val registerCalraZoInternalCompletabler: RegisterCalraZoInternalCompletable,
    private val unregisterCalraZoInternalCompletabler: UnregisterCalraZoInternalCompletable,
    private val getRegisteredChestClipsFlowabler: GetRegisteredChestClipsFlowable,
    private val saveCarDetailInternalCompletabler: SaveCarDetailCompletable,
    private val getCarDetailsInternalFlowabler: CarDetailListSource,
    private val setAllDevicesDisconnectedInternalCompletabler: ClearAllDevicesAction,
    private val updateFirmwareVersionForDeviceCompletabler: SensorStoreUpdateTask,
    private val temporaryDisconnectCompletabler: SaveDeviceAndScheduleAutoConnectAction,
    private val getRegisteredObdDevicesObservabler: SensorDevicesObservable,
    private val changeInternalObdDeviceTypeCompletabler: UpdateDeviceTypeInStoreAction,
    private val setVehicleTypeBluetoothInternalSingler: WriteVehicleTypeBytes,
    private val clock: Clock,
    private val bluetoothProfileProvider: BluetoothProfileProvider,
    private val getCarConnectionChangesObservabler: CarConnectionStatusUseCase,
    private val tracker: TrackingDispatcher,
    private val unifyCarDescriptionsCompletabler: UnifyCarDescriptionsCompletable,
    private val internalSensorDeviceStore: DeviceConnectionManager
) : ValueHolder<NotificationActions>() {

    // Feeds the store set in setBluetoothStore and is disposed by clearBluetoothStore.
    private var bluetoothStoreSubscription: Disposable? = null
    private var statusSubscription: Disposable? = null
    // Set by observeCarConnectionChanges and disposed in clear.
    private var carConnectionSubscription: Disposable? = null
    // Shared by connectDeviceByMac, stopDeviceTracking, removeDeviceByMac and
    // disposeAllSubscriptions, so starting any of these operations cancels one that is still
    // running.
    private var connectionSubscription: Disposable? = null
    // A new saveCarDetail cancels a save that has not finished yet.
    private var carDetailSubscription: Disposable? = null

    // Every write goes through ?., so results that arrive after clearBluetoothStore are dropped.
    private var bluetoothStore: ObdBluetoothStore? = null

    private var bluetoothStateSubscription: Disposable? = null

    // Holds one car-data subscription per device. temporarilyDisconnectDeviceByMac searches its
    // keys, and disposeAllSubscriptions disposes the values but leaves the keys in place.
    private var devicesDisposables = HashMap<SensorDevice, Disposable>()
    // Holds one connection-status subscription per device, filled by
    // subscribeDeviceConnectionStatus.
    private var deviceStatusDisposables = HashMap<SensorDevice, Disposable>()

    /**
     * Subscribe to car related stuff only
     */
    private fun subscribeCarData(obdDevice: SensorDevice) {
        // Disposing the old entry first stops a repeated call from leaving two pipelines running
        // for the same device.
        devicesDisposables[obdDevice]?.dispose()
        // Runs the DeleteObdDeviceUseCase for the device, then the connected-device flow.
        // fromCallable plus flatMap builds that inner flow only after the deletion completes. Any
        // error ends the pipeline quietly through onErrorResumeNext, with no retry.
        devicesDisposables[obdDevice] = clearCachedCarDataCompletabler
            .setObdDevice(obdDevice)
            .execute()
            .andThen(
                Observable.fromCallable { handleDeviceConnected(obdDevice) }
                    .flatMap { it }
            )
            .onErrorResumeNext(Observable.empty())
            .subscribe()
    }

    // Reads the registered devices once and calls disconnectDevice on each due OBD device, which
    // restarts its pipelines.
    private fun syncRegisteredDevices(): Completable {
        // Runs when the Completable is built. The doOnSuccess below clears again, catching status
        // subscriptions started between building and success.
        disposeAllStatusSubscriptions()
        return getRegisteredObdDevicesSingler
            .asSingle()
            .execute()
            .doOnSuccess { allDevices ->
                disposeAllStatusSubscriptions()
                // Only OBD_US and OBD_EU pass, and only when reconnectAt is strictly before now.
                // At clock.millis() 10_000, reconnectAt 9_000 is picked, while 10_000 or 12_000
                // waits for a later READY.
                allDevices
                    .filter { device ->
                        (device.deviceType == DeviceType.OBD_US || device.deviceType == DeviceType.OBD_EU)
                                && device.reconnectAt < clock.millis()
                    }
                    .forEach {
                        disconnectDevice(it)
                    }
            }
            .ignoreElement()
    }

    private fun startBluetoothStateMonitoring() {
        // Drops the connection operation and all car-data pipelines before monitoring restarts.
        disposeAllSubscriptions()
        bluetoothStateSubscription?.dispose()
        // Errors are logged and retry resubscribes to the state stream without limit, so one
        // failure does not end monitoring.
        bluetoothStateSubscription = getBluetoothStateFlowabler
            .execute()
            .flatMapCompletable { state ->
                when (state) {
                    // READY resyncs the devices. Every other state disposes the car-data pipelines
                    // and marks all devices disconnected.
                    RxBleClient.State.READY -> syncRegisteredDevices()
                    else -> disconnectAllDevicesAsync()
                }
            }
            .doOnError { t -> Timber.d(t) }
            .retry()
            .subscribe()
    }

    // Leaves the device's status subscription alone.
    private fun removeDeviceSubscription(obdDevice: SensorDevice) {
        devicesDisposables[obdDevice]?.dispose()
        devicesDisposables.remove(obdDevice)
    }

    // Stops the device's car-data and status pipelines, then runs
    // SaveDeviceAndScheduleAutoConnectAction with the given delay. The device is disabled in the
    // store only after that completes; errors are only logged.
    fun temporarilyDisconnectDevice(obdDevice: SensorDevice, time: Long) {
        removeDeviceSubscription(obdDevice)
        // Disposes the status subscription but keeps its map entry; the next
        // subscribeDeviceConnectionStatus replaces it.
        deviceStatusDisposables[obdDevice]?.dispose()
        temporaryDisconnectCompletabler
            .withDeviceAndDelay(obdDevice, time)
            .execute()
            .doOnComplete {
                bluetoothStore?.setDeviceEnabled(obdDevice, false)
            }
            .subscribe({ }, { error -> Timber.d(error) })
    }

    // The view is stored before monitoring starts, then car connection tracking begins.
    override fun attachView(mvpView: NotificationActions) {
        super.setValue(mvpView)
        startBluetoothStateMonitoring()
        observeCarConnectionChanges()
    }

    // The merged feed writes into the store passed in, not the field. Registered devices, clips
    // and car details keep flowing, while connection statuses are read only once through
    // firstOrError.
    fun setBluetoothStore(bluetoothStore: ObdBluetoothStore) {
        this.bluetoothStore = bluetoothStore
        bluetoothStoreSubscription = Observable.merge(
            getRegisteredObdDevicesObservabler.asSensorDevices()
                .execute()
                .doOnNext { bluetoothStore.onDevices(it.toList()) },
            getConnectedDevicesStatusesObservabler
                .execute()
                .firstOrError()
                .doOnSuccess { obdDeviceBooleanPairs ->
                    bluetoothStore.onConnectionStatuses(obdDeviceBooleanPairs.map {
                        // Each (device, flag) pair becomes one status, in the same order.
                        DeviceConnectionStatus(
                            it.first,
                            it.second
                        )
                    })
                }
                .toObservable(),
            getRegisteredChestClipsFlowabler
                .build()
                .execute()
                .doOnNext { clips -> bluetoothStore.onClipDevices(clips.toList()) }
                .toObservable(),
            getCarDetailsInternalFlowabler.execute()
                .doOnNext { details -> bluetoothStore.onCarDetails(details) }
                .toObservable()
        )
            .subscribe()

        // Loads clips and the car once for each device registered at this moment.
        // observeDeviceChanges writes them through the field, so they are skipped if the store is
        // cleared first.
        getRegisteredObdDevicesSingler
            .asSingle()
            .execute()
            .flatMapObservable({ devices ->
                Observable.fromIterable(devices)
                    .flatMap { device ->
                        observeDeviceChanges(device)
                    }
            })
            .subscribe()
    }

    fun temporarilyDisconnectDeviceByMac(macAddress: String, time: Long) {
        // Only devices holding a car-data entry can be found. The first key with an equal MAC
        // wins, and no match does nothing.
        devicesDisposables.firstNotNullOfOrNull {
            it.key.takeIf { device ->
                device.macAddress == macAddress
            }
        }?.let {
            temporarilyDisconnectDevice(it, time)
        }
    }

    fun clearBluetoothStore() {
        bluetoothStoreSubscription?.dispose()
        bluetoothStore = null
    }

    // Runs ConnectObdDeviceAction and then RemoveDeviceAndCancelAlarmAction in order. Only after
    // both complete is the device disabled in the store and then passed to connectDevice.
    fun unregisterDeviceFully(obdDevice: SensorDevice) {
        removeDeviceSubscription(obdDevice)
        disconnectFromDeviceInternalCompletabler
            .withDevice(obdDevice)
            .execute()
            .andThen(
                unregisterDeviceCompletabler
                    .withDevice(obdDevice)
                    .execute()
            )
            .doOnComplete {
                bluetoothStore?.setDeviceEnabled(obdDevice, false)
            }
            .doOnComplete {
                bluetoothStore?.connectDevice(obdDevice)
            }
            .subscribe()
    }

    fun changeDeviceType(
        obdDevice: SensorDevice,
        newDeviceType: DeviceType
    ) {
        // Runs without waiting for a result; failures are logged at error level.
        changeInternalObdDeviceTypeCompletabler
            .withDeviceAndType(obdDevice, newDeviceType)
            .execute()
            .subscribe({}, { error -> Timber.e(error) })
    }

    fun connectDeviceByMac(macAddress: String) {
        connectionSubscription?.dispose()
        // Runs UnregisterCalraZoInternalCompletable for the MAC and replaces any earlier
        // connection operation.
        connectionSubscription = unregisterCalraZoInternalCompletabler
            .setMacAddress(macAddress)
            .execute()
            .subscribe()
    }

    // Disposes state monitoring first, so no new sync starts while the per-device pipelines are
    // torn down.
    override fun clear() {
        bluetoothStateSubscription?.dispose()
        statusSubscription?.dispose()
        carConnectionSubscription?.dispose()
        disposeAllSubscriptions()
        disposeAllStatusSubscriptions()
        super.clear()
    }

    fun disconnectDevice(obdDevice: SensorDevice) {
        // Sets the MAC's reconnect time to 0, so the reconnectAt filter in syncRegisteredDevices
        // selects it on the next READY. Pipelines start for the device the action emits, which
        // becomes the map key.
        UpdateReconnectTimeAction(internalSensorDeviceStore)
            .withMacAndReconnectTime(obdDevice.macAddress, 0L)
            .execute()
            .subscribe(
                {
                    subscribeCarData(it)
                    subscribeDeviceConnectionStatus(it)
                },
                {
                    Timber.e(it)
                }
            )
    }

    fun stopDeviceTracking(obdDevice: SensorDevice) {
        // Clears the same flag that setAutoConnectEnabled writes.
        bluetoothProfileProvider.getFirstRun().set(false)
        connectionSubscription?.dispose()
        removeDeviceSubscription(obdDevice)
        // Runs RemoveDeviceAction. On completion disconnectDevice starts the device's pipelines
        // again, then the device is removed from the store.
        connectionSubscription = registerObdDeviceInternalCompletabler
            .withDevice(obdDevice)
            .execute()
            .subscribe {
                disconnectDevice(obdDevice)
                bluetoothStore?.removeDevice(obdDevice)
            }
    }

    fun removeDeviceByMac(macAddress: String) {
        connectionSubscription?.dispose()
        // Runs RegisterCalraZoInternalCompletable for the MAC in the shared connection slot.
        connectionSubscription = registerCalraZoInternalCompletabler
            .setMacAddress(macAddress)
            .execute()
            .subscribe()
    }

    fun saveCarDetail(carDetail: CarDetail) {
        carDetailSubscription?.dispose()
        carDetailSubscription = saveCarDetailInternalCompletabler
            .withCarDetail(carDetail)
            .execute()
            .subscribe()
    }

    // Blocks the caller until WriteVehicleTypeBytes, with delay passed as vehicleType, and then
    // ReadCarFromVin finish. blockingGet returns null on completion and the Throwable on error, so
    // the result is true on success and false on failure.
    fun tryTemporaryDisconnect(obdDevice: SensorDevice, delay: Long): Boolean {
        return setVehicleTypeBluetoothInternalSingler
            .configure(
                obdDevice = obdDevice,
                vehicleType = delay
            )
            .execute()
            .flatMap {
                storeParsedCarBluetoothSingle
                    .setObdDevice(obdDevice)
                    .execute()
            }
            .ignoreElement()
            .blockingGet() == null
    }

    private fun disconnectAllDevicesAsync(): Completable {
        // fromAction defers the disposal until subscription, so it runs in sequence inside the
        // state stream before ClearAllDevicesAction.
        return Completable
            .fromAction {
                devicesDisposables.values.forEach {
                    it.dispose()
                }
                devicesDisposables.clear()
            }
            .andThen(
                setAllDevicesDisconnectedInternalCompletabler
                    .execute()
            )
    }

    private fun disposeAllStatusSubscriptions() {
        deviceStatusDisposables.forEach {
            it.value.dispose()
        }
        deviceStatusDisposables.clear()
    }

    // Map keys survive here, unlike in disposeAllStatusSubscriptions, which also clears them.
    private fun disposeAllSubscriptions() {
        connectionSubscription?.dispose()
        devicesDisposables.values.forEach {
            it.dispose()
        }
    }

    private fun handleBTCarData(
        obdDevice: SensorDevice
    ): Completable {
        // An error from ReadCarFromVin fails the Completable. subscribeCarData then ends quietly,
        // and the summary stage never runs.
        return storeParsedCarBluetoothSingle
            .setObdDevice(obdDevice)
            .execute()
            .flatMapCompletable { car ->
                Completable.fromCallable {
                    bluetoothStore?.pairDeviceWithCar(obdDevice, car)
                }
            }
    }

    // Each summary updates the store's car and clips, then runs the Connect action. The result
    // emits no items, only completion or an error.
    private fun handleSystemSummaryData(obdDevice: SensorDevice): Observable<Unit> {
        return getAndStoreSystemSummaryBluetoothFlowabler
            .withObdDevice(obdDevice)
            .execute()
            .doOnNext { summary ->
                bluetoothStore?.pairDeviceWithCar(obdDevice, summary.first)
                bluetoothStore?.saveChestClips(obdDevice, summary.second)
            }
            .flatMapCompletable {
                runBluetoothAnalyzerCompletabler.configure(obdDevice, SensorAction.Connect).execute()
            }
            .toObservable()
    }

    // startWith(false) with distinctUntilChanged always pushes an initial false to the store, and
    // skip(1) keeps that seed from triggering an action. Source true, true, false gives store
    // values false, true, false and actions Disconnect then Remove. A source that starts with
    // false adds nothing after the seed.
    private fun handleDeviceConnectionStatus(obdDevice: SensorDevice): Observable<Unit> {
        return isDeviceConnectedObservabler
            .withDevice(obdDevice)
            .execute()
            .startWith(false)
            .distinctUntilChanged()
            .doOnNext {
                bluetoothStore?.setDeviceEnabled(obdDevice, it)
            }
            .skip(1)
            .concatMapCompletable {
                // concatMapCompletable runs these actions one at a time in emission order.
                runBluetoothAnalyzerCompletabler.configure(
                    obdDevice,
                    if (it) SensorAction.Disconnect else SensorAction.Remove
                ).execute()
            }
            .toObservable()
    }

    private fun handleDeviceConnected(
        obdDevice: SensorDevice
    ): Observable<Unit> {
        // The summary stream starts only after the car data completes.
        return handleBTCarData(obdDevice)
            .andThen(
                handleSystemSummaryData(obdDevice)
            )
    }

    private fun observeDeviceChanges(device: SensorDevice): Observable<Any> {
        // Single.merge runs both loads, and each success is saved to the store. An error in either
        // load ends the merged stream with that error.
        return Single.merge(
            getCalraZoListSingler
                .setObdDevice(device)
                .execute()
                .doOnSuccess { clips ->
                    bluetoothStore?.saveChestClips(device, clips)
                },
            getCarSingler
                .setObdDevice(device)
                .execute()
                .doOnSuccess { car ->
                    bluetoothStore?.pairDeviceWithCar(device, car)
                }
        ).toObservable()
    }

    fun updateFirmwareVersion(macAddress: String, firmwareVersion: Int) {
        updateFirmwareVersionForDeviceCompletabler
            .configure(macAddress, firmwareVersion)
            .execute()
            .subscribe()
    }

    private fun observeCarConnectionChanges() {
        // Each status becomes a connected or disconnected tracking event with its MAC and VIN. The
        // device type is always SS2_DEVICE_TYPE.
        carConnectionSubscription = getCarConnectionChangesObservabler
            .asUseCase()
            .execute()
            .doOnNext { status ->
                if (status.isConnected) {
                    tracker.dispatch(
                        DeviceConnectedTrackedEvent(
                            mac = status.obdMac,
                            vin = status.carVin,
                            deviceType = DeviceType2.SS2_DEVICE_TYPE
                        )
                    )
                } else {
                    tracker.dispatch(
                        DeviceDisconnectedTrackedEvent(
                            mac = status.obdMac,
                            vin = status.carVin,
                            deviceType = DeviceType2.SS2_DEVICE_TYPE
                        )
                    )
                }
            }
            .subscribe()
    }

    private fun subscribeDeviceConnectionStatus(obdDevice: SensorDevice) {
        // Replaces the earlier pipeline so the store sees one status stream per device.
        deviceStatusDisposables[obdDevice]?.dispose()
        deviceStatusDisposables[obdDevice] = handleDeviceConnectionStatus(obdDevice).subscribe()
    }

    fun unifyCarDescription(carDescription: String) {
        unifyCarDescriptionsCompletabler
            .setCarDescription(carDescription)
            .execute()
            .subscribe()
    }

    fun setAutoConnectEnabled(isEnabled: Boolean) {
        // Writes the same flag that stopDeviceTracking sets to false.
        bluetoothProfileProvider.getFirstRun().set(isEnabled)
    }
}
