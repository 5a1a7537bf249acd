package com.pelrano.sensorsafe.tools.taste.injection.annotation

import javax.inject.Qualifier

/**
 * Dagger qualifier of a screen's own Context (the activity), kept apart from the application
 * Context that ApplicationModule binds without a qualifier for the whole graph.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
