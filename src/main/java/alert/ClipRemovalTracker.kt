/*
 * Logs a finished ride when a registered chest clip unbuckles after staying buckled for more than
 * five minutes. buckledSince maps each clip MAC to the instant it was first seen buckled, and it
 * is the only state kept between updates.
 */
package alert

import app.factory.domain.RideFinishedLogger
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClipRemovalTracker @Inject constructor(
    private val feedbackRideFinishInteractor: RideFinishedLogger,
    private val clock: Clock
) {

    private var buckledSince: MutableMap<String, Instant> = mutableMapOf()

    fun onDeviceConnected(obdDevice: SensorDevice) {
        // do nothing
    }

    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        // do nothing
    }

    fun onClipsUpdated(
        obdDevice: SensorDevice,
        car: Car,
        chestClips: Map<String, CalraZo>
    ) {
        val now = clock.instant()
        val registeredClips = chestClips.filterValues { it.isRegistered }
        // Clips that are no longer registered lose their timers.
        buckledSince.entries.removeAll { (clipMac, _) ->
            !registeredClips.contains(clipMac)
        }
        registeredClips.entries.forEach { (clipMac, calraZo) ->
            if (calraZo.isBuckled && !buckledSince.contains(clipMac)) {
                buckledSince[clipMac] = now
            }
        }

        // Example: a clip buckled at t and unbuckled at t plus 6 minutes sets hasRemoved, while
        // one unbuckled at t plus 3 minutes does not. Removal restarts the timer on re-buckle. A
        // clip never seen buckled uses now, so it never counts. The logger runs at most once per
        // update.
        var hasRemoved = false
        registeredClips.entries.forEach { (clipMac, calraZo) ->
            val instant = buckledSince[clipMac] ?: now
            val shouldIncreaseCount: Boolean = instant.plus(5, ChronoUnit.MINUTES) < now
            if (!calraZo.isBuckled) {
                buckledSince.remove(clipMac)
                hasRemoved = hasRemoved || shouldIncreaseCount
            }
        }

        if (hasRemoved) {
            feedbackRideFinishInteractor.execute { }
        }
    }
}
