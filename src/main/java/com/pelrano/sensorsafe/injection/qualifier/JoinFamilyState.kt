package com.pelrano.sensorsafe.injection.qualifier

import javax.inject.Qualifier

/**
 * Dagger qualifier: the join state a join-family screen was started with, kept apart from other
 * String bindings.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class JoinFamilyState
