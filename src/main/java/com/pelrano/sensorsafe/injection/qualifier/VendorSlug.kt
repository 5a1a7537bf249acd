package com.pelrano.sensorsafe.injection.qualifier

import javax.inject.Qualifier

/**
 * Dagger qualifier: keeps the VendorSlug binding apart from other String bindings of the same screen.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class VendorSlug
