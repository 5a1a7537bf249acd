/*
 * Inserts one row into the snapshot table recording that an account is logged in, stamped with the
 * injected clock's time. The payload is a serialized LoggedUserSnapshotDTO holding a default
 * LoggedUserDTO. The caller supplies the database, and nothing is written when the login check
 * reports false.
 */
package app.factory.time

import account4.AccountLoginChecker
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log.SnapshotType
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoggedUserSnapshotWriter @Inject constructor(
        private val isAccountLoggedSingler: AccountLoginChecker, private val clock: Clock) {

    fun writeSnapshot(db: SupportSQLiteDatabase) {
        insertLoggedUserSnapshot(db)
    }

    private fun insertLoggedUserSnapshot(db: SupportSQLiteDatabase) {
        // blockingFirst holds the calling thread until the checker's first value arrives. It
        // throws if the source errors or completes without a value.
        val isInserted = isAccountLoggedSingler.prepare()
                .toObservable()
                .blockingFirst()

        if (!isInserted) return

        val bytes = DTOs.LoggedUserSnapshotDTO
                .newBuilder()
                .setLoggedUser(DTOs.LoggedUserDTO.newBuilder().build())
                .build()
                .toByteArray()

        val values = ContentValues()
        values.put("type", SnapshotType.LOGGED_USER.code)
        values.put("timestamp", clock.millis())
        values.put("snapshot", bytes)

        // With CONFLICT_ABORT, an insert that breaks a table constraint is aborted instead of
        // replacing or ignoring the existing row.
        db.insert("snapshot", SQLiteDatabase.CONFLICT_ABORT, values)
    }
}
