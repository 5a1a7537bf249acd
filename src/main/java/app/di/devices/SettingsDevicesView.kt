/*
 * Screen operations the presenter calls to show devices, loading, empty and dongle states and the
 * shutdown banner, to open a link, or to navigate to device, pairing and add-device screens.
 */
package app.di.devices

import app.di.holder.MvpView
import app.settings.devices.SettingsDevice

interface SettingsDevicesView : MvpView {
    fun showDevices(settingsDevices: List<SettingsDevice>)
    fun openDevice(device: SettingsDevice)
    fun setLoading(isLoading: Boolean)
    fun setEmptyState(isEmpty: Boolean)
    fun setDongleVisible(isVisible: Boolean)
    fun navigateToAddDevice()
    fun navigateToPairing()
    fun showShutDownBanner()
    fun openLink(url: String)
}
