/*
 * Puts the location tracker into the graph under its listener interface as one shared instance,
 * and supplies a holder for RxJava's io and computation schedulers.
 */
package com.pelrano.sensorsafe.ss3.location

import dagger.Module
import dagger.Provides
import location.di.LocationListener
import location.di.LocationTrackerImpl
import location.di.RxLocationSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Module
class LocationProviderModule {
    @Provides
    @Singleton
    fun provideLocationSource(locationProvider: LocationTrackerImpl)
            : LocationListener = locationProvider

    /**
     * Has no scope, so each request builds a new holder, though both fields point at RxJava's
     * shared pools.
     */
    @Provides
    fun provideSchedulers() = RxLocationSchedulers(
            io = Schedulers.io(),
            computation = Schedulers.computation()
    )
}
