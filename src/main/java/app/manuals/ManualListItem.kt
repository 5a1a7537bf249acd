package app.manuals

/** Represents an item in the manuals list.  */
sealed interface ManualListItem {
    /**
     * View type key for the list adapter: 1 card, 2 title, 3 banner.
     */
    val type: Int
}
