/*
 * StandInRxLocation returns LocationManagerLocation from location(), so RxLocation's fused
 * lastLocation and updates give way to versions backed by LocationManager.
 */
package standin.location

// Chooses the location source for a run: the phone's (RxLocation over Play Services' fused
// location), or the stand-in fed from Android's LocationManager when the system property
// sensorsafe.location is "standin" (e.g. -Dsensorsafe.location=standin in a test run), so a run
// can place the phone (a Robolectric test through ShadowLocationManager). Addresses come from
// Android's Geocoder either way.

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.FusedLocation
import com.patloew.rxlocation.OpenFusedLocation
import com.patloew.rxlocation.RxLocation
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object LocationChooser {

    const val PROPERTY = "sensorsafe.location"

    fun create(context: Context): RxLocation =
        if (System.getProperty(PROPERTY) == "standin") StandInRxLocation(context) else RxLocation(context)
}

/** RxLocation whose fused location is the stand-in below. */
class StandInRxLocation(context: Context) : RxLocation(context) {
    private val location = LocationManagerLocation(this, context)

    override fun location(): FusedLocation = location
}

/**
 * The last known location and live updates of the providers that are switched on in Android's
 * LocationManager. The timeout RxLocation takes is for reaching Play Services, which is not used.
 */
@SuppressLint("MissingPermission")
class LocationManagerLocation(rxLocation: RxLocation, context: Context) : OpenFusedLocation(rxLocation) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The newest fix any switched-on provider knows, or none. */
    override fun lastLocation(): Maybe<Location> = Maybe.defer {
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun updates(request: LocationRequest, timeoutTime: Long, timeUnit: TimeUnit): Observable<Location> =
        Observable.create { emitter ->
            val listener = LocationListener { emitter.onNext(it) }
            emitter.setCancellable { manager.removeUpdates(listener) }
            manager.getProviders(true).forEach {
                // Only the request's interval is used here, with zero minimum distance; unlike the
                // fused provider, the request's priority and smallest displacement are ignored.
                manager.requestLocationUpdates(it, request.interval, 0f, listener, Looper.getMainLooper())
            }
        }
}
