/*
 * Robolectric tests of ManualSectionBuilder. They feed it made-up manuals, the slugs the user
 * owns, a country and the shut-down flag, then flatten the items it returns into one string each
 * so the whole order can be compared.
 */
package ui.manuals

import app.manuals.ManualCardListItem
import app.manuals.ManualListItem
import app.manuals.ManualTitleListItem
import app.manuals.ShutDownBannerItem
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.model.response.ProductImage
import com.pelrano.sensorsafe.data.model.response.Vendor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manuals tab: which manuals appear under which section, in which order. */
@RunWith(RobolectricTestRunner::class)
class ManualSectionBuilderTest {
    private val builder = ManualSectionBuilder(RuntimeEnvironment.getApplication())

    /**
     * Only slug, image, vendor, product line and countries vary between manuals. The third
     * ProductImage field is "350-" plus the slug, and the expected rows show that this is the
     * image URL a card carries.
     */
    private fun manual(slug: String, line: String?, vendor: String?, countries: List<String>) = Manual(product = Product(
        slug, "Name $slug", ProductImage("152", "304", "350-$slug", "456", "700", "h"), null, null, null, null,
        vendor?.let { Vendor(it, it) }, null, null, line, true, countries
    ))

    /**
     * Titles become "# title", cards become "slug imageUrl" and the banner becomes "banner", so
     * one list comparison checks both the sections and the cards under them.
     */
    private fun render(items: List<ManualListItem>) = items.map {
        when (it) {
            is ManualTitleListItem -> "# " + it.title
            is ManualCardListItem -> it.slug + " " + it.imageUrl
            ShutDownBannerItem -> "banner"
            else -> "?"
        }
    }

    @Test fun sectionsFollowTheSeatGenericAndProductLineOrderForTheUsersCountry() {
        val manuals = listOf(
            manual("nimbo-nest", "PLATINUM", "cybex", listOf("DE")),
            manual("kestrel", "GOLD", "cybex", listOf("CZ")),
            manual("sensor-safe-2.0", null, "cybex", listOf("DE")),
            manual("other-seat", null, "cybex", listOf("DE")),
            manual("foreign", "GOLD", "acme", listOf("DE"))
        )
        // Trace for DE with kestrel owned and shut down: the banner comes first; kestrel is the
        // user's seat even though it is sold only in CZ; sensor-safe-2.0 is the device; nimbo-nest
        // is the Platinum line; other-seat falls under Other products. No Gold line section
        // appears, and foreign, whose vendor is acme, appears nowhere.
        val items = builder.buildItems(manuals, listOf("kestrel"), "DE", isShutDown = true)
        assertEquals(listOf(
            "banner",
            "# Your car seat", "kestrel 350-kestrel",
            "# Device", "sensor-safe-2.0 350-sensor-safe-2.0",
            "# Platinum line", "nimbo-nest 350-nimbo-nest",
            "# Other products", "other-seat 350-other-seat"
        ), render(items))
    }

    /**
     * With no manuals there are no section titles at all, and with isShutDown false there is no
     * banner either.
     */
    @Test fun noManualsGiveNoSections() {
        assertEquals(emptyList<String>(), render(builder.buildItems(emptyList(), listOf("kestrel"), "DE", isShutDown = false)))
    }
}
