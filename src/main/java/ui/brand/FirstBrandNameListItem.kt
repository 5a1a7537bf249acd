/*
 * Has the same shape as BrandNameListItem but defaults to the first-brand view type.
 */
package ui.brand

internal data class FirstBrandNameListItem(
    val name: String,
    override val type: Int = TYPE_FIRST_BRAND_NAME
) : ListItem()
