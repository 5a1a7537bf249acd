/*
 * Interface for Seat records: list, insert, update, and fetch or delete by MAC.
 */
package app.dao

import com.pelrano.sensorsafe.data.model.db.Seat

interface SeatDao {
    fun getSeats(): List<Seat>

    fun insertSeat(seat: Seat)

    fun updateSeat(seat: Seat)

    fun deleteSeat(macAddress: String)

    fun getSeat(macAddress: String): Seat?
}
