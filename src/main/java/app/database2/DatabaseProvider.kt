/*
 * Builds the app's Room ManualDatabase in the file manual_database and registers every migration
 * from 2 to 11. Because the class is a @Singleton, the injector creates one provider and the
 * database is built once.
 */
package app.database2

import android.content.Context
import androidx.room.Room
import com.pelrano.sensorsafe.data.database.ManualDatabase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseProvider @Inject constructor(
    private val context: Context
) {
    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the tables, losing their data,
     * when no registered chain reaches the target version (for example from version 1). Without
     * it, Room would fail in that case.
     */
    var database: ManualDatabase =
        Room.databaseBuilder(
            context,
            ManualDatabase::class.java,
            "manual_database"
        )
            .addMigrations(migration2To3)
            .addMigrations(migration3To4)
            .addMigrations(migration4To5)
            .addMigrations(migration5To6)
            .addMigrations(migration6To7)
            .addMigrations(migration7To8)
            .addMigrations(migration8To9)
            .addMigrations(migration9To10)
            .addMigrations(migration10To11)
            .fallbackToDestructiveMigration()
            .build()
        /**
         * The setter is private, so only this class can replace the database instance.
         */
        private set

    companion object
}
