/*
 * Drives the vehicle setup screen for one injected OBD device. It loads any stored car model into
 * the form and checks brand and year as the user edits them. On loadRegisteredDevices it finds the
 * registered device and its vehicle type, then changes the device mode, saves car details and
 * saves the car model, in that order. carModel and carDescription hold the form state that
 * validation, mode resolution, saving and tracking all read, and every subscription goes into
 * disposables.
 */
package app.setup.car

import app.base.BasePresenter
import app.car.ConnectToCarCompletable
import app.car3.CarModelFetchUseCase
import app.car3.CarModelSaveUseCase
import app.car3.VehicleTypeUseCase
import app.device2.UpdateDeviceTypeAction
import app.obd2.GetRegisteredObdDevices
import app.obd2.SetVehicleType
import app.tracking.TrackingDispatcher
import app.vehicle.DefaultVehicleModeResolver
import app.vehicle.NoOpVehicleModeResolver
import app.vehicle.VehicleMode
import app.vehicle.VehicleModeResolver
import app.vehicle.event.VehicleReceiverAddedEvent
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.CarModel
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class VehicleSetupPresenter @Inject constructor(
    private val obdDevice: SensorDevice,
    private val flow: EllaRaFlow,
    private val saveCarDetailCompletabler: ConnectToCarCompletable,
    private val setVehicleTypeCompletabler: SetVehicleType,
    private val updateCarModelCompletabler: CarModelSaveUseCase,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getCarModelFlowabler: CarModelFetchUseCase,
    private val changeDeviceTypeCompletabler: UpdateDeviceTypeAction,
    private val getRegisteredObdDevicesSingler: GetRegisteredObdDevices,
    private val getCarVehicleTypeFlowabler: VehicleTypeUseCase,
    private val tracker: TrackingDispatcher
) : BasePresenter<VehicleSetupView>() {

    /**
     * Form state. It starts from CarModel's defaults and is replaced by a copy on each edit, or by
     * each model the fetch emits.
     */
    private var carModel = CarModel()

    /**
     * Stays empty until setCarDescription is called, and is sent with both the car detail save and
     * the tracking event.
     */
    private var carDescription: String = ""

    override fun attachView(mvpView: VehicleSetupView) {
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        // Only OBD_US devices collect car details. Other types skip the form and go straight to
        // the next step.
        if (obdDevice.deviceType == DeviceType.OBD_US) {
            showCarDetailsScreen()
        } else {
            view.hideCarDetailsForm()
            view.showNextStep()
        }
    }

    fun loadRegisteredDevices() {
        view.showLoading()
        view.hideLoading()
        disposables.add(
            getRegisteredObdDevicesSingler.create().execute()
                .map { registeredDevices ->
                    val device = registeredDevices.first { it.macAddress == obdDevice.macAddress }
                    // A lone registered device counts as a first-time registration: a list of one
                    // gives true, and a list of three gives false.
                    val registeredSingleDevice = registeredDevices.size == 1
                    device to registeredSingleDevice
                }
                .flatMap { (obdDevice, isFirstTimeRegistration) ->
                    getCarVehicleTypeFlowabler.setObdDevice(obdDevice)
                        .execute()
                        .firstOrError()
                        .map { vehicleType ->
                            Triple(obdDevice, vehicleType, isFirstTimeRegistration)
                        }
                }
                .subscribe({ (registeredDevice, vehicleType, isFirstTimeRegistration) ->
                    val vehicleModeResolver = if (registeredDevice.deviceType == DeviceType.OBD_EU) {
                        NoOpVehicleModeResolver()
                    } else {
                        // Non-EU devices are resolved as OBD_US, using the fetched vehicle type
                        // and the registered device's firmware.
                        DefaultVehicleModeResolver(
                            DefaultVehicleModeResolver.DeviceValues(
                                DeviceType.OBD_US,
                                vehicleType,
                                registeredDevice.firmwareVersion
                            )
                        )
                    }
                    // Car details are checked only when the resolver supports mode changes. If
                    // they are missing, hasRequiredCarDetails has already flagged the fields, and
                    // setup stops with an error.
                    if (!vehicleModeResolver.isModeChangeSupported || hasRequiredCarDetails()) {
                        runSetupSteps(vehicleModeResolver, registeredDevice, isFirstTimeRegistration)
                    } else {
                        view.showNextStep()
                        view.showSetupError()
                    }
                }, {
                    Timber.e(it)
                    resetCarDetails()
                })
        )
    }

    private fun runSetupSteps(
        vehicleModeResolver: VehicleModeResolver,
        obdDevice: SensorDevice,
        isFirstTimeRegistration: Boolean
    ) {
        // A null mode turns the device change step into an already completed Completable.
        val changeDeviceCompletable = when (val vehicleMode = vehicleModeResolver.changeVehicleMode(carInformation = carModel, carType = null, forceUpdate = true)) {
            null -> Completable.complete()
            else -> createChangeDeviceCompletable(vehicleMode)
        }
        // concat subscribes to each step only after the previous one completes, so the device type
        // changes before car details are saved. trackAndUpdateCarModel is called while the list is
        // built, so its tracking event is dispatched before any step runs.
        disposables.add(
            Completable.concat(
                listOf(
                    changeDeviceCompletable,
                    saveCarDetailCompletabler.withCarParams(obdDevice.macAddress, carDescription, null).execute(),
                    trackAndUpdateCarModel()
                )
            ).subscribe({
                view.showNextStep()
                val vehicleModeTypes = vehicleModeResolver.getAvailableCarTypes(carModel = carModel)
                // Branch order matters: car type choices take priority over first registration,
                // which takes priority over the addClip flag.
                if (vehicleModeTypes.isNotEmpty()) {
                    view.showCarTypeSelection(obdDevice, vehicleModeTypes, flow, isFirstTimeRegistration)
                } else if (isFirstTimeRegistration) {
                    view.navigateToNextSetupStep(flow)
                } else if (flow.addClip) {
                    view.showCarDetailsScreen()
                } else {
                    view.showRegistrationComplete()
                }
            }, {
                // A failure in any step stops the rest of the chain and clears the form.
                resetCarDetails()
            }))
    }

    /**
     * Sets the device type and then the vehicle type, both on the injected device rather than on
     * the device looked up from the registered list.
     */
    private fun createChangeDeviceCompletable(vehicleMode: VehicleMode): Completable =
        Completable.concat(
            listOf(
                changeDeviceTypeCompletabler.withDeviceAndType(obdDevice, vehicleMode.deviceType).execute(),
                setVehicleTypeCompletabler.configure(obdDevice, vehicleMode.vehicleType).execute()
            )
        )

    /**
     * Only OBD_US devices send their car model with the tracking event and save it. Other types
     * send null and save nothing.
     */
    private fun trackAndUpdateCarModel(): Completable =
        if (obdDevice.deviceType == DeviceType.OBD_US) {
            tracker.dispatch(VehicleReceiverAddedEvent(carModel, carDescription, obdDevice.deviceType))
            updateCarModelCompletabler.setInputs(obdDevice, carModel).execute()
        } else {
            tracker.dispatch(VehicleReceiverAddedEvent(null, carDescription, obdDevice.deviceType))
            Completable.complete()
        }

    private fun resetCarDetails() {
        view.clearCarForm()
        view.refreshCarForm()
        view.showSetupError()
    }

    /**
     * Each field setter clears that field's invalid flag, stores the value, redraws the form and
     * reruns the brand/year gate.
     */
    fun setBrand(brand: String) {
        view.setBrandInvalid(false)
        carModel = carModel.copy(brand = brand)
        refreshCarForm()
        showLoading()
    }

    /**
     * Model is not required, so this setter neither clears a flag nor redraws the form.
     */
    fun setModel(model: String) {
        carModel = carModel.copy(model = model)
        showLoading()
    }

    fun onNextClicked() {
        view.navigateBack()
    }

    private fun refreshCarForm() {
        view.showCarDetails(carModel.brand, carModel.model, carModel.year)
    }

    /**
     * Despite their names, both flags are true when the field is blank, and each blank field is
     * marked invalid. For example, brand "X" with year "" flags the year and returns false.
     */
    private fun hasRequiredCarDetails(): Boolean {
        var hasBrand = false
        var hasYear = false
        hasBrand = carModel.brand.isNullOrBlank()
        if (hasBrand) {
            view.setBrandInvalid(true)
        }
        hasYear = carModel.year.isNullOrBlank()
        if (hasYear) {
            view.setYearInvalid(true)
        }
        return (!hasBrand && !hasYear)
    }

    /**
     * This is the validation gate. For OBD_US, a blank brand or year shows the brand/model error
     * and returns without calling showNextStep. Every other device type reaches showNextStep.
     */
    private fun showLoading() {
        if (obdDevice.deviceType == DeviceType.OBD_US) {
            if (carModel.brand.isNullOrBlank()) {
                view.showBrandModelError()
                return
            }

            if (carModel.year.isNullOrBlank()) {
                view.showBrandModelError()
                return
            }
        }

        view.showNextStep()
    }

    /**
     * Each model the fetch emits replaces the whole form state, overwriting earlier edits. On
     * error, the gate still runs against the current model.
     */
    private fun showCarDetailsScreen() {
        disposables.add(
            getCarModelFlowabler.setObdDevice(obdDevice)
                .execute()
                .subscribe(
                    {
                        carModel = it
                        refreshCarForm()
                        showLoading()
                    },
                    {
                        Timber.e(it)
                        showLoading()
                    }
                )
        )
    }

    fun setYear(year: String) {
        view.setYearInvalid(false)
        carModel = carModel.copy(year = year)
        refreshCarForm()
        showLoading()
    }

    fun setCarDescription(carDescription: String) {
        this.carDescription = carDescription
    }
}
