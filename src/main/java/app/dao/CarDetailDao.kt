/*
 * Interface that streams all CarDetail records and inserts or deletes them.
 */
package app.dao

import io.reactivex.Flowable
import com.pelrano.sensorsafe.data.model.db.CarDetail

interface CarDetailDao {

    fun getCarDetails(): Flowable<List<CarDetail>>

    fun deleteCarDetails(macAddress: String)

    fun insertCarDetail(carDetail: CarDetail)
}
