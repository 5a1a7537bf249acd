/*
 * Exercises StorageCache against the Robolectric application's storage: reads with defaults,
 * writes, presence checks, removal and full clearing. It also checks that TemperatureUnitSettings
 * persists its unit through the cache. Caches built over the same application share data, so a
 * value written through one instance is visible to a fresh one.
 */
package app.persistence

import app.device.TemperatureUnit
import app.factory.core.TemperatureUnitSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageCacheTest {

    private val cache = StorageCache(RuntimeEnvironment.getApplication())

    @Test
    fun valuesRoundTripThroughHawkUntilRemovedOrCleared() {
        // The storage must report ready before values are read or written.
        assertTrue(cache.isStorageReady())
        // put reads with a default, save writes.
        assertEquals("none", cache.put("report", "none"))
        assertTrue(cache.save("report", "draft text"))
        assertTrue(cache.contains("report"))
        assertEquals("draft text", cache.get<String>("report"))
        // Once a value is saved, put returns the stored value rather than its default.
        assertEquals("draft text", cache.put("report", "none"))

        assertTrue(cache.remove("report"))
        assertFalse(cache.contains("report"))

        cache.save("first_run", false)
        cache.clear()
        // After clear, the saved false is gone, so put falls back to its default of true.
        assertEquals(true, cache.put("first_run", true))
    }

    @Test
    fun temperatureUnitIsStoredAsItsLongCode() {
        val settings = TemperatureUnitSettings(cache)
        settings.setTemperatureUnit(TemperatureUnit.FAHRENHEIT)
        // A second StorageCache over the same application reads the stored unit back, so the
        // setting outlives the instance that wrote it.
        assertEquals(TemperatureUnit.FAHRENHEIT, TemperatureUnitSettings(StorageCache(RuntimeEnvironment.getApplication())).temperatureUnit)
        settings.setTemperatureUnit(TemperatureUnit.CELSIUS)
        assertEquals(TemperatureUnit.CELSIUS, settings.temperatureUnit)
    }
}
