/*
 * Screen operations the car manufacturer presenter calls to show the list, show a selection, start
 * voice search and close.
 */
package app.picker

import app.di.holder.MvpView
import ui.brand.ListItem

interface CarManufacturerView : MvpView {

    fun close()
    fun showManufacturers(list: List<ListItem>)
    fun showSelectedManufacturer(manufacturer: String)
    fun startVoiceSearch()

}
