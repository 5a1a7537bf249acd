/*
 * Exercises the manual and car-detail DAOs of a Room database built in memory for each test
 * instance. A manual stores a whole Product, including nested images, documents, vendor and
 * country list, which must read back equal. Car details are keyed by MAC and carry an optional
 * CarType.
 */
package app.dao

import androidx.room.Room
import com.pelrano.sensorsafe.data.database.ManualDatabase
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import com.pelrano.sensorsafe.data.model.response.ProductImage
import com.pelrano.sensorsafe.data.model.response.Vendor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The product manuals and the user's descriptions of their cars. */
@RunWith(RobolectricTestRunner::class)
class ManualAndCarDetailDaosTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ManualDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun manualKeepsItsWholeProductThroughUpdateAndDelete() {
        val dao = db.manualDao()
        val product = Product(
            "nimbo-nest", "Nimbo Nest", ProductImage("152", "304", "350", "456", "700", "h1"),
            ProductDocument("manual.pdf", "h2"), null, null, ProductDocument("video.mp4", "h3"), Vendor("Cybex", "cybex"),
            "Safe", null, "Gold", true, listOf("DE", "AT")
        )
        // The second product drops its vendor and manual, to check that null nested parts survive
        // storage.
        val other = product.copy(slug = "kestrel", vendor = null, manual = null)
        dao.insertManuals(listOf(Manual(product = product), Manual(product = other)))
        val stored = dao.getManuals()
        // Reading back keeps insertion order, and each product compares equal to what was stored.
        assertEquals(listOf(product, other), stored.map { it.product })

        val changed = product.copy(sensorsafeCompatible = false, availableInCountryCodes = emptyList())
        // The update goes through the stored row, so it carries the id the database assigned.
        dao.updateManual(stored.first().copy(product = changed))
        assertEquals(changed, dao.getManual(stored.first().id).product)

        dao.deleteManual(stored.first())
        assertEquals(listOf("kestrel"), dao.getManuals().map { it.product.slug })
    }

    @Test
    fun carDetailsKeepTheirTypeAndAreGivenOneDescription() {
        val dao = db.carDetailDao()
        dao.insertCarDetail(CarDetail("AA:01", "Van", CarType.HYBRID))
        dao.insertCarDetail(CarDetail("AA:02", "Golf", null))
        // getCarDetails is observed, and blockingFirst takes the first list it emits.
        assertEquals(
            setOf(CarDetail("AA:01", "Van", CarType.HYBRID), CarDetail("AA:02", "Golf", null)),
            dao.getCarDetails().blockingFirst().toSet()
        )

        // Inserting AA:02 again with a type replaces the earlier row rather than adding a new one.
        dao.insertCarDetail(CarDetail("AA:02", "Golf", CarType.ELECTRIC))
        // After this call both rows carry the description Family car and keep their types, as the
        // assertion below checks.
        dao.deleteCarDetails("Family car")
        assertEquals(
            setOf(CarDetail("AA:01", "Family car", CarType.HYBRID), CarDetail("AA:02", "Family car", CarType.ELECTRIC)),
            dao.getCarDetails().blockingFirst().toSet()
        )
    }
}
