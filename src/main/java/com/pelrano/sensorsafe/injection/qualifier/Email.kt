package com.pelrano.sensorsafe.injection.qualifier

import javax.inject.Qualifier

/**
 * Dagger qualifier: keeps the Email binding apart from other bindings of the same type.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Email
