package app.manuals

/** Represents a title in the manuals list.  */
data class ManualTitleListItem(val title: String, override val type: Int = 2) : ManualListItem
