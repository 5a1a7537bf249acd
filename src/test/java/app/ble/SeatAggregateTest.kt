/*
 * Runs a real SeatAggregate against in-memory fakes: the journal records replayed events, the
 * persister records logged commands, the repository holds the latest registered-seats snapshot,
 * and the radio records which seats are connected. A test starts the aggregate on a worker thread,
 * dispatches commands, and polls the recorded lists until the expected entries appear, because the
 * aggregate's Completables may finish after dispatch returns. A snapshot saved through saveEvent
 * is what fetchEvents later returns, and the restart test recovers its seats that way.
 */
package app.ble

import app.action.AppAction
import app.action.AvailabilityState
import app.action.CalraZoType
import app.action.DeviceEvent
import app.action.IdentifiedSeatInfo
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.action.SeatSnapshot
import app.database2.DatabaseProvider
import app.device3.DevicePerformanceChecker
import app.di.prefs.NotificationPreferences
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.journal.EventJournal
import app.journal.EventPersister
import app.journal.EventRepository
import app.vehicle2.VehicleRepository
import image.model.ImageResource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Collections
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesSource

/** The seat aggregate: commands are logged, turned into events and snapshots, and replayed in order. */
@RunWith(RobolectricTestRunner::class)
class SeatAggregateTest {

    /**
     * A fixed clock gives every command timestamp and snapshot time the same instant.
     */
    private val clock = Clock.fixed(Instant.ofEpochSecond(50_000), ZoneOffset.UTC)
    /**
     * These lists are synchronized because whichever thread runs the aggregate's Completables
     * writes to them while the test thread polls them in await.
     */
    private val replayed = Collections.synchronizedList(mutableListOf<DeviceEvent>())
    private val logged = Collections.synchronizedList(mutableListOf<AppAction>())
    private val connected = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Volatile, so a snapshot saved on another thread is seen by the test thread and by later
     * fetchEvents calls.
     */
    @Volatile private var seatsSnapshot: SeatSnapshot = SeatSnapshot.NoSnapshot

    private val journal = object : EventJournal {
        // events copies the list first, so a replay during emission does not change what is being
        // iterated.
        override fun events(): Observable<DeviceEvent> = Observable.fromIterable(replayed.toList())
        override fun replay(event: DeviceEvent): Completable = Completable.fromAction { replayed += event }
    }
    private val persister = object : EventPersister {
        override fun persist(command: AppAction): Completable = Completable.fromAction { logged += command }
    }
    private val snapshots = object : EventRepository {
        override fun fetchEvents(): Single<SeatSnapshot> = Single.fromCallable { seatsSnapshot }
        override fun fetchPendingEvents(): Single<SeatSnapshot> = Single.just(SeatSnapshot.NoSnapshot)
        override fun saveEvent(snapshot: SeatSnapshot): Completable = Completable.fromAction {
            // Only a registered-seats snapshot is kept; any other snapshot kind leaves the stored
            // one unchanged.
            if (snapshot is SeatSnapshot.RegisteredSeatsSnapshot) seatsSnapshot = snapshot
        }
    }
    // The radio side is recorded only: which seats the aggregate asks to connect.
    private val radio = object : BleDeviceController {
        override val bluetoothState = AvailabilityState.ON
        override fun setEventSink(aggregate: DeviceEventSink) {}
        override fun startScanning() {}
        override fun stopScanning() {}
        override fun scheduleDisconnect(identifiers: SeatIdentifier, duration: Duration): Completable = Completable.complete()
        override fun observeBluetoothState() {}
        override fun close() {}
        override fun disconnectAll(): Completable = Completable.complete()
        // Connect adds the seat's MAC address and disconnect removes it, so the list shows the
        // seats currently connected.
        override fun connect(identifiers: SeatIdentifier): Completable = Completable.fromAction { connected += identifiers.macAddress }
        override fun disconnect(identifiers: SeatIdentifier): Completable = Completable.fromAction { connected -= identifiers.macAddress }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val image = ImageResource("a", "b", "c", "d", "e")
    private val seat = SeatIdentifier("C1:10:00:00:00:01", "A1B2C3D4E5F6")
    private val info = SeatInfo("Anna", null, CalraZoType.SS3_CHEST_CLIP, ProductInfo("Seat", "seat", image, ProductVendor("v", image)), null)

    /**
     * Throwables passed to the crash handler are collected here and checked in await.
     */
    private val failures = Collections.synchronizedList(mutableListOf<Throwable>())

    private fun aggregate() = SeatAggregate(
        journal, persister, snapshots, radio, object : CrashHandler { override fun handle(throwable: Throwable) { failures += throwable } },
        NotificationPreferences(PreferencesSource(context)), clock, VehicleRepository(DatabaseProvider(context)), DevicePerformanceChecker()
    )

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // The check polls every 10 ms for up to five seconds, and failures are checked before the
        // condition, so a crash fails the test with its throwable instead of a plain false
        // condition.
        assertEquals(emptyList<Throwable>(), failures)
        assertTrue(condition())
    }

    // The recovery reads the database, which Room refuses on the main thread.
    private fun start(aggregate: SeatAggregate) = Thread { aggregate.initialize() }.apply { start(); join() }

    @Test fun addingAndRemovingASeatIsLoggedSnapshottedAndReplayed() {
        val aggregate = aggregate()
        start(aggregate)
        await { replayed.any { it is DeviceEvent.InitializationEvent } }

        val add = AppAction.AddSeat(clock.instant(), UUID.randomUUID(), seat, info)
        aggregate.dispatch(add)
        aggregate.dispatch(add.copy(uuid = UUID.randomUUID())) // the same seat again changes nothing
        // Both commands are logged, even though the second one adds nothing.
        await { logged.size == 2 }
        // The snapshot, the connected list and the replayed events each hold the seat exactly
        // once.
        assertEquals(listOf(IdentifiedSeatInfo(seat, info)), (seatsSnapshot as SeatSnapshot.RegisteredSeatsSnapshot).registeredDevices)
        assertEquals(listOf(seat.macAddress), connected)
        assertEquals(1, replayed.count { it is DeviceEvent.SeatAddedEvent })

        // Removal must clear the seat from the snapshot and disconnect it.
        aggregate.dispatch(AppAction.RemoveSeat(clock.instant(), UUID.randomUUID(), seat))
        await { replayed.any { it is DeviceEvent.SeatRemovedEvent } }
        assertEquals(emptyList<IdentifiedSeatInfo>(), (seatsSnapshot as SeatSnapshot.RegisteredSeatsSnapshot).registeredDevices)
        assertEquals(emptyList<String>(), connected)
        aggregate.dispose()
    }

    @Test fun aRestartRecoversTheSeatsFromTheSnapshot() {
        // The snapshot is stored before the aggregate is built, so fetchEvents returns it during
        // initialize.
        seatsSnapshot = SeatSnapshot.RegisteredSeatsSnapshot(clock.instant(), listOf(IdentifiedSeatInfo(seat, info)))
        val aggregate = aggregate()
        start(aggregate)
        await { replayed.any { it is DeviceEvent.InitializationEvent } }
        val init = replayed.filterIsInstance<DeviceEvent.InitializationEvent>().single()
        assertEquals(listOf(IdentifiedSeatInfo(seat, info)), init.registeredSeats)
        // The bluetooth state comes from the radio fake, which always reports ON.
        assertEquals(AvailabilityState.ON, init.bluetoothState)
        // no user is logged in yet, so the recovered seat is not connected
        assertEquals(emptyList<String>(), connected)
        aggregate.dispose()
    }
}
