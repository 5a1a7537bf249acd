package app.dao

import cg.i_2
import com.pelrano.sensorsafe.data.model.db.CarDetail

interface CarDetailDao {

    /**
     * Returns every stored car detail as a single emission of the whole list.
     */
    fun getCarDetails(): i_2<List<CarDetail>>

    fun deleteCarDetails(macAddress: String)

    fun insertCarDetail(carDetail: CarDetail)
}
