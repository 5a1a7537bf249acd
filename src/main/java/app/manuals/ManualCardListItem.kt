package app.manuals

/** Represents an individual manual card in the manuals list.  */
data class ManualCardListItem(val name: String, val slug: String, val imageUrl: String, override val type: Int = 1) : ManualListItem
