/*
 * Reads one manual by id through the manual DAO inside a Single, with the id set beforehand
 * through the chainable setManualId.
 */
package di.providers

import app.database2.DatabaseProvider
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.Manual
import javax.inject.Inject

class ManualByIdLoader @Inject constructor(private val sensorSafeDatabase: DatabaseProvider) : BaseSingleUseCase<Manual>() {

    /**
     * Without setManualId the query asks for id -1.
     */
    private var manualId = -1

    override fun buildSingle(): Single<Manual> {
        return Single.fromCallable { sensorSafeDatabase.database.manualDao().getManual(manualId) }
    }

    fun setManualId(manualId: Int): ManualByIdLoader {
        this.manualId = manualId
        return this
    }
}
