package app.extensions

import java.util.Locale
import ui.brand.BrandNameListItem
import ui.brand.FirstBrandNameListItem
import ui.brand.ListItem

/**
 * Filters brand names and returns a new list of these brand names. Items of type 3 are dropped.
 *
 * @param name brand name to look for in the brand name list
 *
 * @return filtered brand names; the first item might be replaced by a new first brand name item.
 */
fun List<ListItem>.filterBrandNames(name: String): List<ListItem> {
    // A blank query returns the receiver itself, including type 3 items.
    if (name.isBlank()) return this // short-circuit

    val nameListWithoutMarker = filter { it.type != 3 }
    val filtered =
        nameListWithoutMarker.filterTo(ArrayList<ListItem>()) {
            val brandName = if (it.type == 2) {
                (it as BrandNameListItem).name
            } else {
                (it as FirstBrandNameListItem).name
            }
            // The query is not lowercased, so an upper-case query matches nothing.
            brandName.lowercase(Locale.getDefault()).contains(name)
        }

    // Only when every remaining item is type 1 is the first one rebuilt as a first-brand item.
    val listContaingOnlyHeaders = filtered.all { it.type == 1 }
    if (listContaingOnlyHeaders) {
        if (filtered.any { it.type != 2 }) {
            val firstHeaderName = filtered.first().let {
                (it as? BrandNameListItem)?.name ?: (it as FirstBrandNameListItem).name
            }
            // Swapping index 0 keeps the first-item styling on whatever survives filtering.
            filtered.removeAt(0) // remove first header
            filtered.add(0, FirstBrandNameListItem(firstHeaderName))
        }
    }

    return filtered
}
