package app.manuals

/** Represents a banner in the manuals list notifying product shutdown. */
object ShutDownBannerItem : ManualListItem {
    /**
     * Must stay 3 so the adapter inflates the shutdown banner layout.
     */
    override val type: Int = 3
}
