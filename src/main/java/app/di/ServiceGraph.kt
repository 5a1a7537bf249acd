package app.di

import kotlin.reflect.KClass

/**
 * Names the modules of the Bluetooth service's graph. That graph is written by hand in
 * DaggerServiceComponent.java (the one copy of it), so ServiceComponent carries this annotation
 * instead of dagger.Component: kapt must not generate a second DaggerServiceComponent.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ServiceGraph(val modules: Array<KClass<*>>)
