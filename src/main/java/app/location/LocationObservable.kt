/*
 * Emits the device's last known location only if it is under five minutes old; otherwise the Maybe
 * fails.
 */
package app.location

import android.location.Location
import app.rx.BaseMaybeUseCase
import io.reactivex.Maybe
import com.patloew.rxlocation.RxLocation
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocationObservable @Inject constructor(private val rxLocation: RxLocation,
                                             private val clock: Clock) : BaseMaybeUseCase<Location>() {
    /**
     * If no location arrives within 3 seconds, this fails with a timeout; an empty or stale result
     * becomes the RuntimeException instead.
     */
    override fun buildObservable(): Maybe<Location> =
            rxLocation.location()
                    .lastLocation()
                    .filter { isRecentLocation(it) }
                    .timeout(3, TimeUnit.SECONDS)
                    .switchIfEmpty(Maybe.error(RuntimeException("No location provided")))

    private fun isRecentLocation(location: Location): Boolean {
        // The limit is 300000 ms, so a fix 299 s old passes and one 300 s old fails because the
        // comparison is strict.
        return clock.millis() - location.time < 5 * 60 * 1000
    }
}
