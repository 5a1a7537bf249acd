/*
 * Dagger wiring for event sourcing. Most providers just return their injected implementation under
 * an interface type. Three build objects themselves: CommandLogger and SnapshotStore over the
 * shared DatabaseManager, and EventJournalImpl wrapping the EventLogInsert dependency. Because
 * every provider is @Singleton, each interface resolves to one cached object for the graph's
 * lifetime.
 */
package com.pelrano.sensorsafe.ss3.es.module

import app.alarm2.SeatAlarmSubcomponent
import app.ble.BleDeviceController
import app.calrazo.projector.CalraZoProjectorComponent
import app.calrazo.projector.DongleProjectorComponent
import app.calrazo.projector.SeatProjectorComponent
import app.ble.BleDeviceManager
import app.ble.CrashHandler
import app.ble.CrashReporter
import app.ble.DeviceEventSink
import app.ble.SeatAggregate
import app.ble.ThrowableHandler
import dagger.Module
import dagger.Provides
import app.database.DatabaseManager
import java.time.Clock
import javax.inject.Singleton
import app.journal.EventJournal
import app.journal.EventJournalImpl
import app.journal.EventPersister
import app.journal.EventRepository
import app.projection.EventProjector
import app.projection.MaintenanceScheduler
import app.projection.RestartScheduler
import app.projection.StateUpdateDispatcher
import app.sync.CommandLogger
import app.sync.EventLogInsert
import app.sync.SnapshotStore
import seat.temperature.TrendProjectorSubcomponent

/**
 * Binds event-sourcing interfaces to their implementations; all bindings are singletons. The
 * per-seat, per-clip and per-dongle projector and alarm subcomponents hang off this graph.
 */
@Module(
    subcomponents = [
        SeatProjectorComponent::class, CalraZoProjectorComponent::class, DongleProjectorComponent::class,
        SeatAlarmSubcomponent::class, TrendProjectorSubcomponent::class
    ]
)
class EventSourcingModule {

    @Provides
    @Singleton
    fun provideAggregate(aggregate: SeatAggregate): DeviceEventSink = aggregate

    /**
     * The same CrashReporter type is also bound as ThrowableHandler below, so both interfaces lead
     * to it.
     */
    @Provides
    @Singleton
    fun provideFailureHandler(killProcessOnFailure: CrashReporter): CrashHandler =
        killProcessOnFailure

    @Provides
    @Singleton
    fun provideBleManager(bleManager: BleDeviceManager): BleDeviceController = bleManager

    /**
     * The logger is constructed here rather than injected, so its only dependency is the
     * DatabaseManager passed in.
     */
    @Provides
    @Singleton
    fun provideJournalStore(database: DatabaseManager): EventPersister =
        CommandLogger(database)

    /**
     * The journal receives the insert dependency by constructor, so journal writes go through
     * whatever EventLogInsert the graph supplies.
     */
    @Provides
    @Singleton
    fun provideJournalPersister(
        journalPersistCompletabler: EventLogInsert
    ): EventJournal = EventJournalImpl(journalPersistCompletabler)

    @Provides
    @Singleton
    fun provideProcessFailureHandler(killProcessOnFailure: CrashReporter): ThrowableHandler =
        killProcessOnFailure

    /**
     * The Clock is injected rather than read from the system here, so whoever provides Clock
     * decides the time source the snapshot store sees.
     */
    @Provides
    @Singleton
    fun provideSnapshotStore(
        database: DatabaseManager,
        clock: Clock
    ): EventRepository =
        SnapshotStore(
            database = database,
            clock = clock
        )

    @Provides
    @Singleton
    fun provideMaintenanceExecutor(maintenanceExecutor: RestartScheduler): MaintenanceScheduler =
        maintenanceExecutor

    @Provides
    @Singleton
    fun provideProjectorManager(projectorManager: StateUpdateDispatcher): EventProjector = projectorManager
}
