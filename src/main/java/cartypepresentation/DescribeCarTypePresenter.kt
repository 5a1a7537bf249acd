/*
 * Drives the car type screen for one OBD dongle. On attach it loads the saved car detail to
 * preselect a type. On a choice it resolves the dongle's vehicle mode, writes it, saves the car
 * and picks the next screen. carDetail is the state shared between the two paths, so the save
 * reuses the description loaded on attach.
 */
package cartypepresentation

import app.base.BasePresenter
import app.car.ConnectToCarCompletable
import app.car.FindCarDetailByMac
import app.car2.CarModelStore
import app.car3.VehicleTypeUseCase
import app.device2.UpdateDeviceTypeAction
import app.obd2.SetVehicleType
import app.vehicle.DefaultVehicleModeResolver
import app.vehicle.VehicleMode
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.response.CarModel
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Car type step of the OBD dongle setup: shows the type saved for the car, and on a choice
 * switches the dongle to the vehicle mode of that type, saves the car with the type and moves
 * on (notification sensitivity, then a clip, or home).
 */
class DescribeCarTypePresenter @Inject constructor(
    private val obdDevice: SensorDevice,
    private val flow: EllaRaFlow,
    private val showSetupNotificationSensitivity: Boolean,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getCarDetailSingler: FindCarDetailByMac,
    private val carModelStore: CarModelStore,
    private val getCarVehicleTypeFlowabler: VehicleTypeUseCase,
    private val changeDeviceTypeCompletabler: UpdateDeviceTypeAction,
    private val setVehicleTypeCompletabler: SetVehicleType,
    private val saveCarDetailCompletabler: ConnectToCarCompletable
) : BasePresenter<DescribeCarTypeView>() {

    /**
     * Stays EMPTY when the saved detail fails to load, and the save then uses EMPTY's description.
     */
    private var carDetail: CarDetail = CarDetail.EMPTY

    override fun attachView(mvpView: DescribeCarTypeView) {
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        // A car not saved yet shows the choice with nothing selected.
        disposables += getCarDetailSingler.withMacAddress(obdDevice.macAddress)
            .execute()
            .subscribe({
                carDetail = it
                view.showCarTypeSelection(it.carType)
            }, {
                Timber.d(it)
                view.showCarTypeSelection(null)
            })
    }

    fun onCarTypeSelected(type: CarType) {
        // concat subscribes to each part only after the previous one completes, and stops at the
        // first error. With a mode, the order is device type, then vehicle type, then saving the
        // car. listOfNotNull drops both dongle writes when the mode is null, so only withCarParams
        // runs before showNextStep. Any failure, including the timeout, ends in the dialog below.
        disposables += resolveVehicleMode(type)
            .flatMapCompletable { mode ->
                Completable.concat(
                    listOfNotNull(
                        mode.value?.let { changeDeviceTypeCompletabler.withDeviceAndType(obdDevice, it.deviceType).execute() },
                        mode.value?.let { setVehicleTypeCompletabler.configure(obdDevice, it.vehicleType).execute() },
                        saveCarDetailCompletabler.withCarParams(obdDevice.macAddress, carDetail.description, type).execute()
                    )
                )
            }
            .subscribe(::showNextStep) {
                Timber.e(it)
                view.showCantConnectToObdDialog()
            }
    }

    /**
     * The mode the dongle must run in for the chosen type, from the car model read from the VIN
     * in the step before and the vehicle type the dongle reports now; an empty holder when the
     * dongle stays as it is. A dongle that reports no vehicle type in time is out of reach.
     */
    private fun resolveVehicleMode(type: CarType): Single<ModeHolder> =
        getCarVehicleTypeFlowabler.setObdDevice(obdDevice).execute()
            .firstOrError()
            .timeout(VEHICLE_TYPE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .map { vehicleType ->
                val resolver = DefaultVehicleModeResolver(
                    DefaultVehicleModeResolver.DeviceValues(obdDevice.deviceType, vehicleType, obdDevice.firmwareVersion)
                )
                // A car with no stored model is resolved against a default CarModel instead of
                // failing.
                val carModel = carModelStore.getCarModel(obdDevice.macAddress) ?: CarModel()
                ModeHolder(resolver.changeVehicleMode(carModel, type))
            }

    private fun showNextStep() {
        // The first true branch wins, so a flow with both the sensitivity step and addClip set
        // opens sensitivity setup here.
        when {
            showSetupNotificationSensitivity -> view.openSetupNotificationSensitivity(flow)
            flow.addClip -> view.openDiscoverNewDevice()
            else -> view.openMain()
        }
    }

    /**
     * Wraps the nullable mode because an RxJava 2 Single cannot emit null; returning a bare null
     * from map would fail the stream.
     */
    private class ModeHolder(val value: VehicleMode?)

    private companion object {
        const val VEHICLE_TYPE_TIMEOUT_SECONDS = 10L
    }
}
