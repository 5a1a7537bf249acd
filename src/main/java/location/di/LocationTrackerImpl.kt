package location.di

import android.location.Address
import android.location.Location
import app.action.DeviceEvent
import app.action.GeoPoint
import app.ble.DeviceEventSink
import app.extensions.addToCompositeWhileSubscribed
import app.location2.LocationProviderRequest
import cg.a0_2
import cg.t_2
import cg.u_2
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import fg.b_2
import java.time.Clock
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import wh.g_2

@Singleton
class LocationTrackerImpl @Inject constructor(
    private val rxLocation: RxLocation,
    private val clock: Clock,
    private val schedulers: RxLocationSchedulers,
) : LocationListener {
    private lateinit var aggregate: DeviceEventSink
    private val disposables = b_2()

    /**
     * Every request gets its own independent pipeline; an empty list starts nothing.
     */
    override fun handleRequests(requests: List<LocationProviderRequest>) {
        requests.forEach { request ->
            val uuid = request.uuid

            // Emits the timeout event and completes; it fires once the result stream has finished,
            // whether by the request timeout or by running out of locations.
            val emitTrackingTimeout = { emitter: u_2<DeviceEvent> ->
                emitter.b(createTimeoutEvent(uuid))
                emitter.onComplete()
            }

            // The last known location may arrive within 2 s, followed by live updates; the updates
            // get the request timeout minus those 2 s, so with a 10 s timeout they run 8 s.
            val locationStream = t_2.x(
                locationWithTimeout(2_000),
                requestLocationUpdates(
                    request = request,
                    timeoutMillis = request.timeout.minusMillis(2_000).toMillis()
                )
            )
                .b1()

            // Runs only when subscribed, which here happens as the fallback after the result
            // stream completes.
            val timeoutStream = t_2.F<DeviceEvent>(emitTrackingTimeout)

            // Geocoding results are numbered so that a late result for an older location
            // does not replace the address of a newer one
            var index = 1
            // At most one location per 3 s is geocoded; the pairwise step keeps whichever of the
            // last two results has the higher index, so a stale late address never overwrites a
            // newer one. The seed pair at index 0 gives the window its first partner.
            val addressStream = locationStream
                .z1(3, TimeUnit.SECONDS, schedulers.computation)
                .s0 { location ->
                    val locationIndex = index++
                    geocode(location).D { addressResult -> locationIndex to addressResult }
                }
                .f1(0 to AddressResult.Unavailable)
                .n(2, 1)
                .F0 { pairs -> if (pairs[0].first > pairs[1].first) pairs[0] else pairs[1] }
                .F0 { pair -> pair.second }
                .f1(AddressResult.Unavailable)
                .O()

            // Each location is paired with the latest address; the whole stream ends after
            // request.timeout.
            val resultStream = t_2.r(
                locationStream,
                addressStream
            ) { location: Location, addressResult: AddressResult ->
                combineEvent(
                    uuid = uuid,
                    location = location,
                    addressResult = addressResult
                )
            }.v1(
                t_2.G1(
                    request.timeout.toMillis(),
                    TimeUnit.MILLISECONDS,
                    schedulers.computation
                )
            )

            // Events from both streams are dispatched to the sink, and subscriptions are tracked
            // in disposables so unregister can stop them.
            t_2.x(resultStream, timeoutStream)
                .Y { event ->
                    dispatchEvent(event)
                }
                .O0(timeoutStream)
                .addToCompositeWhileSubscribed(disposables)
                .g1()
        }
    }

    /**
     * Last known location, bounded by the given timeout; an empty or timed-out lookup yields no
     * item rather than an error.
     */
    private fun locationWithTimeout(timeoutMillis: Long): t_2<Location> {
        val timeoutStream = g_2.e(
            timeoutMillis,
            TimeUnit.SECONDS.toMillis(1)
        )

        return rxLocation.location()
            .lastLocation()
            .H(timeoutStream, TimeUnit.MILLISECONDS, schedulers.computation)
            .t()
            .L()
    }

    /**
     * Live updates for the request's interval, wait time and priority, ending after timeoutMillis.
     */
    private fun requestLocationUpdates(
        request: LocationProviderRequest,
        timeoutMillis: Long
    ): t_2<Location> {
        return rxLocation.location()
            .updates(
                LocationRequest.create().apply {
                    interval = request.interval.toMillis()
                    maxWaitTime = request.maxWaitTime.toMillis()
                    priority = request.priority.c()
                    // Does not wait for an accurate fix, so the first update can be coarse.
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
     * Geocoding runs on the io scheduler; an empty lookup, an error or a 3 s timeout all become
     * Unavailable instead of failing the stream.
     */
    private fun geocode(location: Location): a0_2<AddressResult> {
        return rxLocation.geocoding()
            .fromLocation(location)
            .r { address ->
                address.formatAddress()
            }
            .M(AddressResult.Unavailable)
            .R(schedulers.io)
            .U(3, TimeUnit.SECONDS, schedulers.computation)
            .M(AddressResult.Unavailable)
    }

    private fun createEvent(
        addressResult: AddressResult,
        uuid: UUID,
        location: Location
    ): DeviceEvent.LocationAcquiredEvent {
        // Timestamp comes from the injected clock, not from the Location fix time.
        return DeviceEvent.LocationAcquiredEvent(
            occurred = clock.instant(),
            uuid = uuid,
            location = GeoPoint(latitude = location.latitude, longitude = location.longitude),
            address = (addressResult as? AddressResult.Success)?.formattedAddress
        )
    }

    private fun createTimeoutEvent(uuid: UUID): DeviceEvent.LocationRequestTimedOutEvent {
        return DeviceEvent.LocationRequestTimedOutEvent(
            occurred = clock.instant(),
            uuid = uuid
        )
    }

    /**
     * Joins all address lines with ", ", for example "Main St 1, Springfield".
     */
    private fun Address.formatAddress(): AddressResult {
        return AddressResult.Success((0..maxAddressLineIndex)
            .map { index ->
                getAddressLine(index)
            }.joinToString(", "))
    }

    /**
     * Stops every pipeline; requires nothing else to be called first.
     */
    override fun unregister() {
        disposables.dispose()
    }

    /**
     * Must be called before handleRequests dispatches any event, since aggregate is lateinit.
     */
    override fun setAggregate(aggregate: DeviceEventSink) {
        this.aggregate = aggregate
    }
}
