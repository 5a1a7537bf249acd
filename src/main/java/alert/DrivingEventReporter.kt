/*
 * Turns a series of car state snapshots into at most one trip-start and one trip-stop tracking
 * event per trip. reportDrivingState checks the car's started and moving flags against two shared
 * trip fields and flips them on a transition. When any clip is buckled and registered, it then
 * asks the location source for a fix and dispatches a status with coordinates, or a no-location
 * status if that fails. The device disconnect and removal callbacks reset both fields to false.
 */
package alert

import app.location.LocationObservable
import app.tracking.TrackingDispatcher
import app.vehiclestatus.VehicleMovingNoLocationStatus
import app.vehiclestatus.VehicleMovingStatus
import app.vehiclestatus.VehicleStoppedNoLocationStatus
import app.vehiclestatus.VehicleStoppedStatus
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Monitors and records driving events such as when a trip starts or stops.
 * Responsible for dispatching tracking events based on the change in driving state.
 */
@Singleton
class DrivingEventReporter @Inject constructor(
    private val tracker: TrackingDispatcher,
    private val lastLocationMayber: LocationObservable,
) {
    /**
     * Both fields start as null, and the start check needs false, so nothing is reported until a
     * device callback has run once; they are always assigned together.
     */
    private var tripStateFlag: Boolean? = null
    private var tripStarted: Boolean? = null


    // Reports a trip start or stop, with the number of buckled registered clips, when the car state changes
    fun reportDrivingState(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {
        // Two buckled clips of which only one is registered give a count of 1.
        val registerBuckledChestClips = chestClips.filter { it.value.isBuckled && it.value.isRegistered }
        val registeredChestClipsSize = registerBuckledChestClips.size

        if (tripStateFlag == false && car.isStarted && car.isMoving && tripStarted == false) {

            tripStarted = true
            tripStateFlag = true

            // The fields flip even with a count of 0, so that transition passes with no event and
            // is never reported later.
            if (registeredChestClipsSize > 0) {
                lastLocationMayber.executeWithError(onSuccess = { location ->
                    tracker.dispatch(VehicleMovingStatus(location.latitude, location.longitude, registeredChestClipsSize))
                }, onError = {
                    tracker.dispatch(VehicleMovingNoLocationStatus(registeredChestClipsSize))
                })
            }
        } else {
            if (tripStateFlag == true && !car.isStarted && !car.isMoving && tripStarted == true) {
                tripStarted = false
                tripStateFlag = false
                if (registeredChestClipsSize > 0) {
                    lastLocationMayber.executeWithError(onSuccess = { location ->
                        tracker.dispatch(VehicleStoppedStatus(location.latitude, location.longitude, registeredChestClipsSize))
                    }, onError = {
                        tracker.dispatch(VehicleStoppedNoLocationStatus(registeredChestClipsSize))
                    })
                }
            }
        }
    }

    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        tripStateFlag = false
        tripStarted = false
    }

    fun onDeviceRemoved(obdDevice: SensorDevice) {
        tripStateFlag = false
        tripStarted = false
    }
}
