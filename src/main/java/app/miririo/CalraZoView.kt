package app.miririo

import app.di.holder.MvpView

/**
 * Screen contract for CalraZoPresenter; assignCalraZo receives the chosen clip's own MAC
 * address.
 */
interface CalraZoView : MvpView {
    fun showNoObdDevice()
    fun showLoading()
    fun showBuckledClip()
    fun setCountryCode(countryCode: String)
    fun showConnected()
    fun showMultipleBuckled()
    fun hideLoading()
    fun showSaved()
    fun showTooManyDevices()
    fun assignCalraZo(mac: String)
}
