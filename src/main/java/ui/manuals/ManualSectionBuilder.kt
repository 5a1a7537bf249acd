/*
 * Turns a list of manuals into the flat row list for the manuals screen. The list starts with an
 * optional shut-down banner, then a section for the user's seats, a section for generic manuals
 * picked by slug, and one section per product line. Each section is a title row followed by one
 * card per manual, and a section with no manuals is left out entirely. Every section is built from
 * the same input, so one manual can show up both in the seat section and in a later section. Only
 * the generic and product-line sections filter by country.
 */
package ui.manuals

import android.content.Context
import app.manuals.ManualCardListItem
import app.manuals.ManualListItem
import app.manuals.ManualTitleListItem
import app.manuals.ShutDownBannerItem
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.Product
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ManualSectionBuilder @Inject constructor(
    private val context: Context
) {
    internal companion object

    // Product line key (null for any other line) to its section title
    private val productLineTitles: List<Pair<String?, Int>> = listOf(
        "PLATINUM" to R.string.product_line_title_platinum,
        "GOLD" to R.string.product_line_title_gold,
        "SILVER" to R.string.product_line_title_silver,
        null to R.string.product_line_title_other
    )

    fun buildItems(
        manuals: List<Manual>,
        userSeatSlugs: List<String>,
        userCountryCode: String,
        isShutDown: Boolean
    ): List<ManualListItem> {
        return mutableListOf<ManualListItem>().apply {
            if (isShutDown) {
                add(ShutDownBannerItem)
            }
            addAll(buildYourSeatSection(manuals, userSeatSlugs))
            addAll(buildGenericSection(manuals, userCountryCode))
            addAll(buildProductLineSections(manuals, userCountryCode))
        }.toList()
    }

    private fun buildYourSeatSection(
        manuals: List<Manual>,
        userSeatSlugs: List<String>
    ): List<ManualListItem> {
        val userSeatManuals = manuals.filter { m -> m.product.slug in userSeatSlugs }
        return buildSection(R.string.product_line_title_your_seat, userSeatManuals)
    }

    private fun buildGenericSection(
        manuals: List<Manual>,
        userCountryCode: String
    ): List<ManualListItem> {
        val genericManuals = manuals.filter { m -> isSensorSafeSlug(m.product.slug) }
        val availableGenericManuals = genericManuals.filter { m -> m.isAvailableInCountry(userCountryCode) }
        return buildSection(R.string.device_generic_name, availableGenericManuals)
    }

    private fun buildProductLineSections(
        manuals: List<Manual>,
        userCountryCode: String
    ): List<ManualListItem> {
        val nonGeneric = manuals.filterNot { m -> isSensorSafeSlug(m.product.slug) }
        // Only one fixed vendor slug passes this filter; a manual with a null vendor never
        // matches.
        val cybexManuals = nonGeneric.filter { m -> m.isCybexVendor() }
        val availableManuals = cybexManuals.filter { m -> m.isAvailableInCountry(userCountryCode) }
        return mutableListOf<ManualListItem>().apply {
            // Sections follow the order of productLineTitles. Because matching is equality on
            // productLine, a manual lands in at most one product-line section.
            productLineTitles.forEach { productData ->
                val titleResId = productData.second
                addAll(buildSection(titleResId, availableManuals.filter { m -> m.product.productLine == productData.first }))
            }
        }
    }

    private fun isSensorSafeSlug(slug: String): Boolean {
        // This is a substring test that ignores case, with and without the hyphen. Matching
        // manuals can reach the generic section but never a product-line section.
        return slug.contains("sensorsafe", ignoreCase = true) || slug.contains("sensor-safe", ignoreCase = true)
    }

    private fun buildSection(title: Int, manuals: List<Manual>): List<ManualListItem> {
        // Empty input gives no rows, so a section without manuals shows no title either.
        return if (manuals.isEmpty()) {
            emptyList()
        } else {
            mutableListOf<ManualListItem>().apply {
                add(ManualTitleListItem(context.getString(title)))
                addAll(manuals.map { m -> toListItem(m.product) })
            }.toList()
        }
    }

    private fun toListItem(product: Product): ManualCardListItem {
        val productName = product.name
        val url: String = product.mainImage.url350
        val slug = product.slug
        return ManualCardListItem(
            name = productName,
            slug = slug,
            imageUrl = url,
        )
    }

    private fun Manual.isCybexVendor(): Boolean {
        return product.vendor?.slug == "cybex"
    }

    private fun Manual.isAvailableInCountry(regionCode: String): Boolean {
        return regionCode in product.availableInCountryCodes
    }
}
