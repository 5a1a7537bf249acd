/*
 * Stores, deletes and streams car details through the car-detail DAO, and pushes each stored or
 * still-present detail to the SeatListener through onCarDetailLoaded.
 */
package app.devices

import app.ble.SeatListener
import app.database2.DatabaseProvider
import io.reactivex.Flowable
import com.pelrano.sensorsafe.data.model.db.CarDetail
import javax.inject.Inject

class CarDetailRepository @Inject constructor(
    private val sensorSafeDatabase: DatabaseProvider,
    private val eventForwarder: SeatListener
) {

    fun saveCarDetail(carDetail: CarDetail) {
        sensorSafeDatabase.database.carDetailDao().insertCarDetail(carDetail)
        eventForwarder.onCarDetailLoaded(carDetail)
    }

    fun removeCarDetails(carDescription: String) {
        sensorSafeDatabase.database.carDetailDao().deleteCarDetails(carDescription)
        // blockingFirst waits on the calling thread for the DAO's first emission, so each detail
        // left after the delete is sent to the listener again.
        for (carDetail in sensorSafeDatabase.database.carDetailDao().getCarDetails().blockingFirst()) {
            eventForwarder.onCarDetailLoaded(carDetail)
        }
    }

    fun observeCarDetails(): Flowable<List<CarDetail>> {
        return sensorSafeDatabase.database.carDetailDao().getCarDetails()
    }
}
