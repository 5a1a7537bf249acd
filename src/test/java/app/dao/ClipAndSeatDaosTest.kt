/*
 * Exercises the clip-device and seat DAOs of a Room database that is built in memory for each test
 * instance and closed after it. Clip devices are identified by MAC address, and seats are read,
 * updated and deleted by their clip's MAC.
 */
package app.dao

import androidx.room.Room
import com.pelrano.sensorsafe.data.database.ManualDatabase
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.Seat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stand-alone clips and the seats they are buckled into. */
@RunWith(RobolectricTestRunner::class)
class ClipAndSeatDaosTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ManualDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun clipDeviceIsKeptOncePerMacUntilDeleted() {
        val dao = db.clipDeviceDao()
        dao.insertClipDevice(ClipDevice("C1"))
        // Inserting the same MAC twice still leaves one row, as the count of two below shows.
        dao.insertClipDevice(ClipDevice("C1"))
        dao.insertClipDevice(ClipDevice("C2"))
        assertEquals(setOf(ClipDevice("C1"), ClipDevice("C2")), dao.getClipDevices().toSet())
        assertEquals(2, dao.getClipDevices().size)

        dao.deleteClipDevice(ClipDevice("C1"))
        assertFalse(dao.hasClipDevice("C1"))
        assertTrue(dao.hasClipDevice("C2"))
    }

    @Test
    fun seatIsReadUpdatedAndDeletedByItsClipMac() {
        val dao = db.seatDao()
        val seat = Seat("C1", "Anna", "Nimbo Nest", "nimbo-nest", null, "https://img/seat.png", "https://img/vendor.png", null)
        dao.insertSeat(seat)
        assertEquals(seat, dao.getSeat("C1"))

        // The update changes the name, custom icon and vendor slug under the same clip MAC, and
        // the list then holds only the updated row.
        val renamed = seat.copy(name = "Ben", seatCustomIcon = "file:///icon.jpg", vendorSlug = "cybex")
        dao.updateSeat(renamed)
        assertEquals(listOf(renamed), dao.getSeats())

        dao.deleteSeat("C1")
        assertNull(dao.getSeat("C1"))
        assertTrue(dao.getSeats().isEmpty())
    }
}
