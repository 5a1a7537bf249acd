/*
 * Stores and loads seat state snapshots as serialized protobuf rows in the state DAO, keyed by a
 * code for each snapshot kind. Writes map each snapshot subtype through DtoMapper into bytes
 * stamped with the clock's millis. Reads look up the row for a type and parse it back through
 * ProtoMapper, falling back to NoSnapshot when no row exists. Every public operation is deferred
 * and subscribed on the IO scheduler.
 */
package app.sync

import app.action.DtoMapper
import app.action.ProtoMapper
import app.action.SeatSnapshot
import app.action.SeatSnapshot.LoggedUserSnapshot
import app.action.SeatSnapshot.NoSnapshot
import app.action.SeatSnapshot.RegisteredSeatsSnapshot
import app.action.SeatSnapshot.UserConfigurationSnapshot
import app.database.DatabaseManager
import app.journal.EventRepository
import app.log.Snapshot
import app.log.SnapshotType
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.time.Clock

class SnapshotStore(
    private val database: DatabaseManager,
    private val clock: Clock
) : EventRepository {

    private fun readRegisteredSeats(): SeatSnapshot {
        val snapshotEntry = findSnapshotEntry(SnapshotType.REGISTERED_SEATS)

        // A missing row yields NoSnapshot; bytes that fail to parse make parseFrom throw, which
        // surfaces as the Single's error.
        return snapshotEntry?.let {
            val dto = DTOs.RegisteredSeatsSnapshotDTO.parseFrom(it.snapshot)
            ProtoMapper.toRegisteredSeatsSnapshot(dto)
        } ?: SeatSnapshot.NoSnapshot
    }

    /**
     * Each toEntry overload stamps the entry with the clock's millis at conversion time, not with
     * any time carried by the snapshot.
     */
    private fun toEntry(snapshot: RegisteredSeatsSnapshot) : Snapshot {
        return Snapshot(
            type = SnapshotType.REGISTERED_SEATS.code,
            timestamp = clock.millis(),
            snapshot = DtoMapper.mapRegisteredSeatsSnapshot(snapshot).toByteArray()
        )
    }

    /**
     * Looks up the stored row by the type's code, returning null when none exists.
     */
    private fun findSnapshotEntry(snapshotType: SnapshotType): Snapshot? {
        return database.db.stateDao()
                .getReporter(snapshotType.code)
    }

    private fun readLoggedUser(): SeatSnapshot {
        val snapshotEntry = findSnapshotEntry(SnapshotType.LOGGED_USER)

        return snapshotEntry?.let {
            val dto = DTOs.LoggedUserSnapshotDTO.parseFrom(it.snapshot)
            ProtoMapper.toLoggedUserSnapshot(dto)
        } ?: SeatSnapshot.NoSnapshot
    }

    /**
     * Dispatches on the snapshot's subtype to the matching toEntry overload, so each kind is
     * stored under its own type code.
     */
    private fun writeSnapshot(snapshot: SeatSnapshot) {
        database.db.stateDao().apply {
            when (snapshot) {
                is RegisteredSeatsSnapshot -> insert(toEntry(snapshot))
                is UserConfigurationSnapshot -> insert(toEntry(snapshot))
                is LoggedUserSnapshot -> insert(toEntry(snapshot))
                is NoSnapshot -> throw NotImplementedError()
            }
        }
    }

    /**
     * Emits the registered-seats snapshot, or NoSnapshot if none has been saved.
     */
    override fun fetchEvents(): Single<SeatSnapshot> {
        return Single
                .fromCallable(::readRegisteredSeats)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the logged-in user snapshot read from the LOGGED_USER row, or NoSnapshot if that row
     * is absent.
     */
    override fun fetchPendingEvents(): Single<SeatSnapshot> {
        return Single
            .fromCallable(::readLoggedUser)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The save runs on the IO scheduler once subscribed, passing an entry built with the current
     * clock time to insert.
     */
    override fun saveEvent(snapshot: SeatSnapshot): Completable {
        return Completable.fromAction { writeSnapshot(snapshot) }.subscribeOn(Schedulers.io())
    }

    private fun toEntry(snapshot: UserConfigurationSnapshot): Snapshot {
        return Snapshot(
            type = SnapshotType.USER_CONFIGURATION.code,
            timestamp = clock.millis(),
            snapshot = DtoMapper.mapUserConfigurationSnapshot(snapshot).toByteArray()
        )
    }

    private fun toEntry(snapshot: LoggedUserSnapshot) : Snapshot {
        return Snapshot(
            type = SnapshotType.LOGGED_USER.code,
            timestamp = clock.millis(),
            snapshot = DtoMapper.mapLoggedUserSnapshot(snapshot).toByteArray()
        )
    }
}
