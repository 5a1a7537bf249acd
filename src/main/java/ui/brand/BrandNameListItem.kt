/*
 * Brand row carrying a display name, tagged with the brand-name view type.
 */
package ui.brand

internal data class BrandNameListItem(
    val name: String,
    override val type: Int = TYPE_BRAND_NAME
) : ListItem()
