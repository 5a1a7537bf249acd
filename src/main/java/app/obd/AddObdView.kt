/*
 * Contract for the device selection screen: chooser, continue state, loading, account name,
 * navigation.
 */
package app.obd

import app.di.holder.MvpView

interface AddObdView : MvpView {

    fun showChooser()

    fun setContinueEnabled(enabled: Boolean)

    fun showLoading()

    fun showNoAccount()

    fun showAddDevice()

    fun showAccountName(name: String)
}
