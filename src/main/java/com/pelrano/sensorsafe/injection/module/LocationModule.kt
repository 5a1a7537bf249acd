/*
 * Provides the geocoder and the RxLocation instance as singletons over the application context.
 */
package com.pelrano.sensorsafe.injection.module

import android.content.Context
import android.location.Geocoder
import com.patloew.rxlocation.RxLocation
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton

/**
 * Location services: the geocoder that turns a position into an address, and RxLocation over
 * the fused location provider (or the stand-in location source, see standin.location.LocationChooser).
 */
@Module
class LocationModule {

    /**
     * The locale is read once at creation, so a later change of system language does not reach
     * this geocoder.
     */
    @Provides
    @Singleton
    fun a(context: Context): Geocoder = Geocoder(context, Locale.getDefault())

    /**
     * LocationChooser.create decides which RxLocation instance is built.
     */
    @Provides
    @Singleton
    fun b(context: Context): RxLocation = standin.location.LocationChooser.create(context)
}
