package app.dao

import cg.t_2
import com.pelrano.sensorsafe.data.model.db.Car

interface CarDao {
    /**
     * Emits the stored car for this MAC address, or null while none is stored.
     */
    fun observeCar(macAddress: String): t_2<Car?>

    fun getCar(macAddress: String): Car?

    fun insertCar(car: Car)

    fun deleteCar(macAddress: String)

    fun updateCar(car: Car)
}
