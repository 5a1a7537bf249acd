/*
 * Dagger module that binds the injected StateRepository as the singleton StateStore, so consumers
 * depend only on the interface.
 */
package com.pelrano.sensorsafe.ss3.es.module

import dagger.Module
import dagger.Provides
import app.devicestate.StateRepository
import app.devicestate.StateStore
import javax.inject.Singleton

@Module
open class StateStoreModule {

    @Provides
    @Singleton
    open fun provideStateStore(stateStore: StateRepository): StateStore = stateStore
}
