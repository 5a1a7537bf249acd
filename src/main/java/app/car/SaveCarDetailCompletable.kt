/*
 * Saves one CarDetail through the repository. withCarDetail must be called before prepare.
 */
package app.car

import app.devices.CarDetailRepository
import app.task.CompletableTask
import com.pelrano.sensorsafe.data.model.db.CarDetail
import io.reactivex.Completable
import javax.inject.Inject

class SaveCarDetailCompletable @Inject constructor(
    private val carDetailStore: CarDetailRepository
) : CompletableTask() {

    private lateinit var carDetail: CarDetail

    override fun prepare(): Completable {
        // The value is captured here at prepare time, so a later withCarDetail does not change a
        // Completable already built. An unset field throws at this line, not at subscription.
        val detail = carDetail
        return Completable.fromAction { carDetailStore.saveCarDetail(detail) }
    }

    fun withCarDetail(carDetail: CarDetail) = apply {
        this.carDetail = carDetail
    }
}
