/*
 * Checks the event-store Room database, reopening the same file as the app does. Events written as
 * protobuf bytes must read back in insertion order, and a seat update with status code 4 must
 * survive conversion. Only the newest snapshot of each type is returned, and timestamp cutoffs
 * must delete only older rows. Each test opens databases through open(), which records them so the
 * @After hook closes every one.
 */
package com.pelrano.sensorsafe.ss3.data.database

import android.content.Context
import androidx.room.Room
import app.action.Battery
import app.action.ChildPresence
import app.action.DeviceEvent
import app.action.EventDtoConverter
import app.action.EventMapper
import app.action.SeatIdentifier
import app.action.SeatState
import app.action.SeatStatus
import app.action.Temperature
import app.log.CommandLog
import app.log.EventLog
import app.log.Snapshot
import app.log.SnapshotType
import com.google.protobuf.Timestamp
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class EventStoreDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Holds every database built by open(), including a second handle on the same file, so close()
     * can release them all after each test.
     */
    private val opened = mutableListOf<ISensorSafe3Database>()

    /** Opens the event-store file the way the app does; a second call reopens the stored schema. */
    private fun open(): ISensorSafe3Database =
        Room.databaseBuilder(context, ISensorSafe3Database::class.java, "ss_three_database")
            .allowMainThreadQueries()
            .build()
            .also { opened += it }

    @After
    fun close() = opened.forEach { it.close() }

    /**
     * Builds a seat-removed event whose only varying fields are the timestamp seconds and the seat
     * identifier, so equality checks can tell events apart.
     */
    private fun event(seconds: Long, seatId: String): DTOs.EventDTO =
        DTOs.EventDTO.newBuilder()
            .setTimestamp(Timestamp.newBuilder().setSeconds(seconds))
            .setSeatRemoved(DTOs.SeatRemovedEventDTO.newBuilder()
                .setIdentifiers(DTOs.SeatIdentifiersDTO.newBuilder().setIdentifier(seatId)))
            .build()

    @Test
    fun savedEventsAreReadBackInOrderAfterReopening() {
        val events = listOf(event(1, "seat-a"), event(2, "seat-b"), event(3, "seat-c"))
        val journal = open().eventLogQueries
        // The value returned by getItemSize for each insert is treated as a row id; the three
        // values must already be in ascending order, for example [1, 2, 3].
        val ids = events.map { journal.getItemSize(EventLog(timestamp = 10L, data = it.toByteArray())) }
        assertEquals(ids.sorted(), ids)

        // A second handle on the same file means the events must come from storage, not the first
        // handle; the parsed bytes must equal the original protobufs, in the same order.
        val stored = open().eventLogQueries.getItems().map { DTOs.EventDTO.parseFrom(it.data) }
        assertEquals(events, stored)
    }

    @Test
    fun aSeatThatIsNotWorkingIsLoggedAsSuch() {
        // The test name treats OtherSeatStatus(4) as a seat that is not working; that value must
        // come back unchanged after converting to a DTO, storing and mapping back.
        val state = SeatState(SeatStatus.OtherSeatStatus(4), ChildPresence.Absent, Temperature(21f), Battery(80), 0, 1)
        val update = DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent(Instant.ofEpochSecond(5), SeatIdentifier("C1", "a1"), state, true, false)
        val journal = open().eventLogQueries
        journal.getItemSize(EventLog(timestamp = 5L, data = EventDtoConverter.convert(update).toByteArray()))

        // The cast throws if the mapper returns a different kind of event.
        val logged = EventMapper.map(DTOs.EventDTO.parseFrom(journal.getItems().single().data)) as DeviceEvent.CalraZoUpdateEvent
        assertEquals(SeatStatus.OtherSeatStatus(4), logged.state.status)
    }

    @Test
    fun latestSnapshotOfEachTypeIsParsedBackFromItsBytes() {
        val db = open()
        val seats = { id: String ->
            DTOs.RegisteredSeatsSnapshotDTO.newBuilder()
                .addRegisteredSeats(DTOs.IdentifiedSeatInfoDTO.newBuilder()
                    .setIdentifiers(DTOs.SeatIdentifiersDTO.newBuilder().setIdentifier(id)))
                .build()
        }
        val user = DTOs.LoggedUserSnapshotDTO.newBuilder().setLoggedUser(DTOs.LoggedUserDTO.getDefaultInstance()).build()
        // Two registered-seats snapshots, at timestamps 1 and 3, surround a logged-user one, so
        // getReporter must pick the later "new" one and not the first inserted.
        db.stateDao().insert(Snapshot(timestamp = 1L, type = SnapshotType.REGISTERED_SEATS.code, snapshot = seats("old").toByteArray()))
        db.stateDao().insert(Snapshot(timestamp = 2L, type = SnapshotType.LOGGED_USER.code, snapshot = user.toByteArray()))
        db.stateDao().insert(Snapshot(timestamp = 3L, type = SnapshotType.REGISTERED_SEATS.code, snapshot = seats("new").toByteArray()))

        val reopened = open().stateDao()
        assertEquals(seats("new"), DTOs.RegisteredSeatsSnapshotDTO.parseFrom(reopened.getReporter(SnapshotType.REGISTERED_SEATS.code).snapshot))
        assertEquals(user, DTOs.LoggedUserSnapshotDTO.parseFrom(reopened.getReporter(SnapshotType.LOGGED_USER.code).snapshot))
        // No snapshot of this type was stored, so the lookup must return null.
        assertNull(reopened.getReporter(SnapshotType.USER_CONFIGURATION.code))
    }

    @Test
    fun cleanupDeletesOnlyEventsAndCommandsOlderThanTheCutoff() {
        val db = open()
        // Three rows at 100, 200 and 300 go into both the event log and the command log; the
        // cutoff of 200 sits on a stored value, which tests the boundary.
        listOf(100L, 200L, 300L).forEach {
            db.eventLogQueries.getItemSize(EventLog(timestamp = it, data = event(it, "seat").toByteArray()))
            db.journalDao().register(CommandLog(timestamp = it, data = byteArrayOf(it.toByte())))
        }

        db.eventLogQueries.deleteBefore(200L)
        db.journalDao().onSyncTime(200L)

        // The row at 200 is kept, so the cutoff is exclusive: only timestamps strictly below it
        // are deleted.
        assertEquals(listOf(200L, 300L), db.eventLogQueries.getItems().map { it.timestamp })
        // Command rows are read with raw SQL through Room's open helper, ordered by id, which is
        // insertion order.
        val commands = db.openHelper.readableDatabase.query("SELECT timestamp FROM command_log ORDER BY id")
        // Collects the first column of each row until moveToNext returns false.
        val remaining = generateSequence { if (commands.moveToNext()) commands.getLong(0) else null }.toList()
        commands.close()
        assertEquals(listOf(200L, 300L), remaining)
    }
}
