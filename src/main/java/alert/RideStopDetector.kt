/*
 * Logs a finished ride when the car goes from moving to not moving, keeping only the last movement
 * flag between calls.
 */
package alert

import app.factory.domain.RideFinishedLogger
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RideStopDetector @Inject constructor(
    private val feedbackRideFinishInteractor: RideFinishedLogger
) {

    private var wasMoving: Boolean = false

    fun onDeviceConnected(obdDevice: SensorDevice) {
        // do nothing
    }

    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        // do nothing
    }

    fun onCarStateChanged(
        obdDevice: SensorDevice,
        car: Car,
        chestClips: Map<String, CalraZo>
    ) {
        // The first call never fires, since wasMoving starts false. Repeated stationary updates
        // fire only once.
        if (wasMoving && !car.isMoving) {
            feedbackRideFinishInteractor.execute { }
        }
        wasMoving = car.isMoving
    }
}
