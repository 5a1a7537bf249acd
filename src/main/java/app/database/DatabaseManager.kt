/*
 * Builds the Room database once per singleton instance and registers its only migration, version 1
 * to 2. copyDatabaseFiles finds the same file Room opens through DATABASE_NAME.
 */
package app.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.factory.time.LoggedUserSnapshotWriter
import com.pelrano.sensorsafe.ss3.data.database.ISensorSafe3Database
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the event-store database (journal, command log, snapshots) and copies its files for reports.
 */
@Singleton
class DatabaseManager @Inject constructor(
    private val context: Context,
    private val loggedUserSnapshotWriter: LoggedUserSnapshotWriter
) {
    /**
     * Version 2 added the logged-user snapshot, so the upgrade writes one for an account that is
     * already logged in.
     */
    private val migration1To2: Migration = object : Migration(1, 2) {
        // Room calls this while first opening a version 1 file, handing over the raw database that
        // the snapshot is written into.
        override fun migrate(database: SupportSQLiteDatabase) {
            loggedUserSnapshotWriter.writeSnapshot(database)
        }
    }

    /**
     * Must stay below migration1To2, which it reads during construction.
     */
    val db: ISensorSafe3Database =
        Room.databaseBuilder(
            context,
            ISensorSafe3Database::class.java,
            DATABASE_NAME
        )
            .addMigrations(migration1To2)
            .build()

    /**
     * Copies the database file and those of its -shm/-wal side files that exist into [directory],
     * overwriting earlier copies.
     */
    fun copyDatabaseFiles(directory: File): List<File> {
        val databaseFile = context.getDatabasePath(DATABASE_NAME)

        // The -shm and -wal files hold SQLite's write-ahead log state, so copying them keeps
        // recent writes in the copy. The result lists the copies in main, -shm, -wal order,
        // skipping missing ones.
        return listOf(databaseFile, File(databaseFile.path + "-shm"), File(databaseFile.path + "-wal"))
            .filter { it.exists() }
            .map { it.copyTo(File(directory, it.name), overwrite = true) }
    }

    companion object {
        const val DATABASE_NAME = "ss_three_database"
    }
}
