package app.manuals

import app.di.holder.MvpView

/**
 * Calls arrive from the presenter after loading, saving or connectivity checks complete.
 */
interface ManualsView : MvpView {
    /**
     * Show a list of items
     * @param items The list of items to be shown
     */
    fun showManualItems(items: List<ManualListItem>)

    /** Show an error indicating there was a loading error.  */
    fun showLoadError()

    /**
     * Show either a loading indicator or the loading error screen
     * @param isLoading Whether or not a loading indicator should be shown
     */
    fun setLoadingState(isLoading: Boolean, hasLoaded: Boolean)

    /**
     * Actions to be performed by the view on items being rendered
     * */
    fun onItemsRendered()

    /**
     * Opens instructions for the selected manual
     * */
    fun openManualLink(slug: String)

    /**
     * Open a detail view for the manual with the given slug.
     *
     * @param slug The manual to load a detail view for.
     */
    fun openManualDetail(slug: String)

    /**
     * Shows an error indicating that the manuals could not be updated
     * */
    fun showSaveError()
}
