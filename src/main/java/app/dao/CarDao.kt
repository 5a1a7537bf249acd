/*
 * Interface for Car records keyed by MAC address: observe, fetch, insert, update and delete.
 */
package app.dao

import io.reactivex.Observable
import com.pelrano.sensorsafe.data.model.db.Car

interface CarDao {
    fun observeCar(macAddress: String): Observable<Car?>

    fun getCar(macAddress: String): Car?

    fun insertCar(car: Car)

    fun deleteCar(macAddress: String)

    fun updateCar(car: Car)
}
