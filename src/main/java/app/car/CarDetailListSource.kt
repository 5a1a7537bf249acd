package app.car

import app.devices.CarDetailRepository
import app.task.ObservableTask
import com.pelrano.sensorsafe.data.model.db.CarDetail
import io.reactivex.Flowable
import javax.inject.Inject

class CarDetailListSource @Inject constructor(
    private val carDetailStore: CarDetailRepository
) : ObservableTask<List<CarDetail>>() {

    /**
     * Hands back the repository stream unchanged, with no filtering or mapping.
     */
    override fun prepare(): Flowable<List<CarDetail>> {
        return carDetailStore.observeCarDetails()
    }
}
