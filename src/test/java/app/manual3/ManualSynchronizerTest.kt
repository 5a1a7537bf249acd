/*
 * Feeds product lists to ManualSynchronizer.syncManuals and reads the manual table back as slug
 * and manual-version pairs. Each sync compares the incoming list with the stored manuals. New
 * slugs are inserted, a changed manual hash updates its row, and slugs missing from the list are
 * removed. The Boolean result says whether anything changed. All database access goes through
 * `off` so it never runs on the test thread.
 */
package app.manual3

import app.database2.DatabaseProvider
import app.di.data.FaqUpdater
import app.di.data.MainImageUpdater
import app.di.data.ManualUpdater
import app.di.data.VideoUpdater
import app.storage.CacheFileProvider
import app.storage.FileDeleter
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import com.pelrano.sensorsafe.data.model.response.ProductImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** Products fetched for the manuals list are written into the manual database. */
@RunWith(RobolectricTestRunner::class)
class ManualSynchronizerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = DatabaseProvider(app)

    @After fun close() = db.database.close()

    private fun synchronizer(): ManualSynchronizer {
        val files = CacheFileProvider(app)
        return ManualSynchronizer(db, ManualProductUpdater(db, ManualUpdater(FileDeleter(), files),
            FaqUpdater(FileDeleter(), files), MainImageUpdater(), VideoUpdater(FileDeleter(), files)))
    }

    /**
     * Only the slug and manual version hash vary; the name is the upper-cased slug, and the
     * document URL is built from the slug.
     */
    private fun product(slug: String, manualHash: String) = Product(
        slug, slug.uppercase(), ProductImage("152", "304", "350", "456", "700", "img"),
        ProductDocument("https://files.example/$slug.pdf", manualHash), null, null, null, null,
        null, null, "GOLD", true, listOf("DE")
    )

    /** Room refuses the main thread; the app runs these on its io scheduler. */
    private fun <T> off(work: () -> T): T = Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable { work() }).get()

    /**
     * Runs syncManuals on a worker thread and returns whether it changed anything.
     */
    private fun sync(vararg products: Product) = off { synchronizer().syncManuals(products.toList()) }

    /**
     * A product without a manual would appear with a null hash in its pair.
     */
    private fun stored() = off { db.database.manualDao().getManuals().map { it.product.slug to it.product.manual?.versionHash } }

    @Test fun newProductsAreInsertedChangedOnesUpdatedAndMissingOnesRemoved() {
        assertTrue(sync(product("nimbo-nest", "m1"), product("kestrel", "s1")))
        // Compared as sets because the order of the two rows is not asserted.
        assertEquals(setOf("nimbo-nest" to "m1", "kestrel" to "s1"), stored().toSet())

        // A list holding only nimbo-nest at m2 both updates that row and drops kestrel; the single
        // true result covers both changes.
        assertTrue(sync(product("nimbo-nest", "m2")))
        assertEquals(listOf("nimbo-nest" to "m2"), stored())
    }

    @Test fun anUnchangedListChangesNothing() {
        sync(product("nimbo-nest", "m1"))
        // The same slug and hash a second time means no write, so the result is false.
        assertFalse(sync(product("nimbo-nest", "m1")))
        assertEquals(listOf("nimbo-nest" to "m1"), stored())
    }
}
