/*
 * Turns each location request into device events: it tries the last known location, then live
 * updates, geocodes fixes, and emits a location-acquired event for each new location or address.
 * When the request's timeout passes or the stream fails, one timed-out event ends that request.
 * All events go to the sink from setAggregate, which must be called first. Each request's
 * subscription is registered with one CompositeDisposable, which unregister disposes.
 */
package location.di

import android.location.Address
import android.location.Location
import app.action.DeviceEvent
import app.action.GeoPoint
import app.ble.DeviceEventSink
import app.extensions.addToCompositeWhileSubscribed
import app.location2.LocationProviderRequest
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import io.reactivex.disposables.CompositeDisposable
import java.time.Clock
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationTrackerImpl @Inject constructor(
    private val rxLocation: RxLocation,
    private val clock: Clock,
    private val schedulers: RxLocationSchedulers,
) : LocationListener {
    /**
     * lateinit: dispatching an event before setAggregate throws.
     */
    private lateinit var aggregate: DeviceEventSink
    private val disposables = CompositeDisposable()

    override fun handleRequests(requests: List<LocationProviderRequest>) {
        requests.forEach { request ->
            val uuid = request.uuid

            val emitTrackingTimeout = { emitter: ObservableEmitter<DeviceEvent> ->
                emitter.onNext(createTimeoutEvent(uuid))
                emitter.onComplete()
            }

            // Last known location for up to 2 s, then live updates for the rest; a 30 s timeout
            // leaves updates 28 s. share() gives both consumers one upstream subscription.
            val locationStream = Observable.concat(
                locationWithTimeout(2_000),
                requestLocationUpdates(
                    request = request,
                    timeoutMillis = request.timeout.minusMillis(2_000).toMillis()
                )
            )
                .share()

            // Emits one timed-out event and completes.
            val timeoutStream = Observable.create<DeviceEvent>(emitTrackingTimeout)

            // Geocoding results are numbered so that a late result for an older location
            // does not replace the address of a newer one
            var index = 1
            // Geocoding runs at most about once per 3 s on the newest fix, and lookups may overlap
            // and finish out of order. The seed 0 lets the first result fill a window; buffer(2,
            // 1) pairs each result with the previous and keeps the higher number, so if 2 arrives
            // before 1, window (2, 1) yields 2's address. The outer startWith lets location events
            // go out before any lookup ends.
            val addressStream = locationStream
                .throttleLatest(3, TimeUnit.SECONDS, schedulers.computation)
                .flatMapSingle { location ->
                    val locationIndex = index++
                    geocode(location).map { addressResult -> locationIndex to addressResult }
                }
                .startWith(0 to AddressResult.Unavailable)
                .buffer(2, 1)
                .map { pairs -> if (pairs[0].first > pairs[1].first) pairs[0] else pairs[1] }
                .map { pair -> pair.second }
                .startWith(AddressResult.Unavailable)
                .distinctUntilChanged()

            // Emits on every new location or changed address; the timer stops it after the full
            // request timeout.
            val resultStream = Observable.combineLatest(
                locationStream,
                addressStream
            ) { location: Location, addressResult: AddressResult ->
                combineEvent(
                    uuid = uuid,
                    location = location,
                    addressResult = addressResult
                )
            }.takeUntil(
                Observable.timer(
                    request.timeout.toMillis(),
                    TimeUnit.MILLISECONDS,
                    schedulers.computation
                )
            )

            // When results end, by timer or completion, the timed-out event follows; on error it
            // is emitted instead.
            Observable.concat(resultStream, timeoutStream)
                .onErrorResumeNext(timeoutStream)
                .doOnNext { event ->
                    dispatchEvent(event)
                }
                .addToCompositeWhileSubscribed(disposables)
                .subscribe()
        }
    }

    private fun locationWithTimeout(timeoutMillis: Long): Observable<Location> {
        val timeoutStream = timeoutMillis.coerceAtLeast(
            TimeUnit.SECONDS.toMillis(1)
        )

        // Any error, timeout included, becomes completion, so concat moves on to live updates.
        return rxLocation.location()
            .lastLocation()
            .timeout(timeoutStream, TimeUnit.MILLISECONDS, schedulers.computation)
            .onErrorComplete()
            .toObservable()
    }

    private fun requestLocationUpdates(
        request: LocationProviderRequest,
        timeoutMillis: Long
    ): Observable<Location> {
        // timeoutMillis is request.timeout minus 2 s, so a request timeout under 2 s gives a
        // negative value.
        return rxLocation.location()
            .updates(
                LocationRequest.create().apply {
                    interval = request.interval.toMillis()
                    maxWaitTime = request.maxWaitTime.toMillis()
                    priority = request.priority.value
                    isWaitForAccurateLocation = false
                },
                timeoutMillis,
                TimeUnit.MILLISECONDS
            )
    }

    private fun combineEvent(
        uuid: UUID,
        location: Location,
        addressResult: AddressResult
    ): DeviceEvent.LocationAcquiredEvent {
        return createEvent(addressResult, uuid, location)
    }

    private fun dispatchEvent(event: DeviceEvent) {
        aggregate.emit(event)
    }

    /**
     * Yields Unavailable when no address is found, the lookup errs, or takes over 3 s.
     */
    private fun geocode(location: Location): Single<AddressResult> {
        return rxLocation.geocoding()
            .fromLocation(location)
            .map { address ->
                address.formatAddress()
            }
            .toSingle(AddressResult.Unavailable)
            .subscribeOn(schedulers.io)
            .timeout(3, TimeUnit.SECONDS, schedulers.computation)
            .onErrorReturnItem(AddressResult.Unavailable)
    }

    private fun createEvent(
        addressResult: AddressResult,
        uuid: UUID,
        location: Location
    ): DeviceEvent.LocationAcquiredEvent {
        // The address is null unless geocoding succeeded; the timestamp comes from the clock, not
        // the fix.
        return DeviceEvent.LocationAcquiredEvent(
            timestamp = clock.instant(),
            requestId = uuid,
            location = GeoPoint(latitude = location.latitude, longitude = location.longitude),
            formattedAddress = (addressResult as? AddressResult.Success)?.formattedAddress
        )
    }

    private fun createTimeoutEvent(uuid: UUID): DeviceEvent.LocationRequestTimedOutEvent {
        return DeviceEvent.LocationRequestTimedOutEvent(
            timestamp = clock.instant(),
            requestId = uuid
        )
    }

    private fun Address.formatAddress(): AddressResult {
        return AddressResult.Success((0..maxAddressLineIndex)
            .map { index ->
                getAddressLine(index)
            }.joinToString(", "))
    }

    override fun unregister() {
        disposables.dispose()
    }

    override fun setAggregate(aggregate: DeviceEventSink) {
        this.aggregate = aggregate
    }
}
