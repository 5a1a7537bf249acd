/*
 * Divider row in the brand list, tagged with the divider view type.
 */
package ui.brand

internal data class BrandDividerListItem(
    override val type: Int = TYPE_DIVIDER
) : ListItem()
