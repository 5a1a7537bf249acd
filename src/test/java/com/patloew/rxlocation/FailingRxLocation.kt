/*
 * Replaces RxLocation's fused location with one whose lastLocation and updates both fail at once
 * with the given error, so code under test meets a failing location service.
 */
package com.patloew.rxlocation

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** Test double: RxLocation whose fused location fails with [error], as on a phone whose location services fail. */
class FailingRxLocation(context: Context, private val error: Throwable) : RxLocation(context) {
    /**
     * Built once and returned by every location() call, so all callers share the same failing
     * instance.
     */
    private val failing = object : FusedLocation(this) {
        override fun lastLocation(): Maybe<Location> = Maybe.error(error)
        override fun updates(request: LocationRequest, timeout: Long, unit: TimeUnit): Observable<Location> = Observable.error(error)
    }

    override fun location(): FusedLocation = failing
}
