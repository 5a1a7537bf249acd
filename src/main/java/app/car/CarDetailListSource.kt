/*
 * Wraps the repository's car-detail stream as a FlowableTask. Its prepare step returns
 * observeCarDetails() unchanged, without filtering or mapping.
 */
package app.car

import app.devices.CarDetailRepository
import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.db.CarDetail
import io.reactivex.Flowable
import javax.inject.Inject

class CarDetailListSource @Inject constructor(
    private val carDetailStore: CarDetailRepository
) : FlowableTask<List<CarDetail>>() {

    override fun prepare(): Flowable<List<CarDetail>> {
        return carDetailStore.observeCarDetails()
    }
}
