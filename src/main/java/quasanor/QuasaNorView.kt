/*
 * View contract for the child-left-behind alert; showAlert accepts nulls, while openMap needs an
 * address.
 */
package quasanor

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.notification.AddressGps

interface QuasaNorView : MvpView {

    fun showAlert(children: String?, carDescription: String?, addressGps: AddressGps?)

    fun openMap(addressGps: AddressGps)

    fun showDismissed()
}
