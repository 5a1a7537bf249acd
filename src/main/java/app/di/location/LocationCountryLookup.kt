/*
 * Resolves the device's country code from its last known location. RxLocation supplies the
 * location, Geocoder turns it into at most one address, and that address's country code is emitted
 * as a Single.
 */
package app.di.location

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import app.rx.BaseSingleUseCase
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import com.patloew.rxlocation.RxLocation
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocationCountryLookup @Inject constructor(
        private val rxLocation: RxLocation,
        private val geocoder: Geocoder) : BaseSingleUseCase<String>() {

    @SuppressLint("MissingPermission")
    override fun buildSingle(): Single<String> = rxLocation
            .location().lastLocation()
            .timeout(2, TimeUnit.SECONDS)
            .flatMap { location ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocodeLocation(location)
                } else Maybe.just(geocoder.getFromLocation(location.latitude, location.longitude, 1))
            }
            .map { extractCountryCode(it) }
            .switchIfEmpty(Single.error(RuntimeException("Missing permission or Last Location not available")))


    private fun extractCountryCode(addresses: List<Address>) = addresses[0].countryCode

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun geocodeLocation(location: Location) = Maybe.create<List<Address>> { emitter ->
        geocoder.getFromLocation(location.latitude, location.longitude, 1) { emitAddresses(emitter, it)}
    }


    /**
     * Emits a copy of the list the geocoder listener passed in.
     */
    private fun emitAddresses(emitter: MaybeEmitter<List<Address>>, addresses: List<Address>) {
        emitter.onSuccess(addresses.toList())
    }
}
