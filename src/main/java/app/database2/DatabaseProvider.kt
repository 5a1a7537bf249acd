package app.database2

import android.content.Context
import androidx.room.f0_2
import com.pelrano.sensorsafe.data.database.ManualDatabase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseProvider @Inject constructor(
    private val context: Context
) {
    /**
     * Migrations cover versions 2 through 11 in single steps. Each one must be registered here, or
     * that upgrade path has no migration.
     */
    var database: ManualDatabase =
        f0_2.a(
            context,
            ManualDatabase::class.java,
            "manual_database"
        )
            .b(migration2To3)
            .b(migration3To4)
            .b(migration4To5)
            .b(migration5To6)
            .b(migration6To7)
            .b(migration7To8)
            .b(migration8To9)
            .b(migration9To10)
            .b(migration10To11)
            .d()
            .c()
        private set

    companion object
}
