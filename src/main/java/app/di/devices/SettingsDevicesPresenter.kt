/*
 * Drives the settings device screen. On attach it registers the Bluetooth delegate's lifecycle,
 * then subscribes to a shutdown banner source and to the device list, passing their results to the
 * view. The banner flag, its message and whether any devices exist are kept in fields.
 * onPrimaryActionClicked reads them to choose between opening the shutdown link and going to
 * pairing.
 */
package app.di.devices

import app.base.BasePresenter
import app.devices2.DeviceListViewModel
import app.settings.devices.SettingsDevice
import app.startup.ShutdownBannerRepository
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
class SettingsDevicesPresenter @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getSettingsDevicesObservabler: DeviceListViewModel,
    private val fetchShutDownBannerSingler: ShutdownBannerRepository
                                                  ) : BasePresenter<SettingsDevicesView>() {

    /**
     * Updated only when a banner emission reports the banner shown; null until then.
     */
    private var shutDownMessage: String? = null

    private var shutDownBannerShown: Boolean = false

    /**
     * False until the first device list arrives.
     */
    private var hasDevices: Boolean = false

    override fun attachView(mvpView: SettingsDevicesView) {
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        // Both subscriptions call view, so they start after super.attachView.
        subscribeToShutDownBanner()
        loadSettingsDevices()
    }

    private fun subscribeToShutDownBanner() {
        // pair.first says whether the banner is shown and pair.second carries the message that is
        // later opened as a link. Errors are only logged, which leaves the banner flag unchanged.
        disposables += fetchShutDownBannerSingler.execute()
            .subscribe(
                { pair ->
                    shutDownBannerShown = pair.first
                    if (shutDownBannerShown) {
                        shutDownMessage = pair.second
                        view.showShutDownBanner()
                    }
                },
                { exception -> Timber.e(exception) }
                      )
    }

    private fun loadSettingsDevices() {
        view.setLoading(true)
        // On success the view gets the list, the empty state, dongle visibility and then loading
        // off. On error the failure is only logged and setLoading(false) is not called.
        disposables += getSettingsDevicesObservabler.execute()
            .subscribe(
                { (settingsDevices, shouldDonglesBeVisible) ->
                    hasDevices = settingsDevices.isNotEmpty()
                    view.showDevices(settingsDevices)
                    view.setEmptyState(settingsDevices.isEmpty())
                    view.setDongleVisible(shouldDonglesBeVisible)
                    view.setLoading(false)
                },
                { exception -> Timber.e(exception) }
                      )
    }

    fun onPrimaryActionClicked() {
        // Example: with the banner shown and zero devices, the link opens. With one device, or
        // with no banner, pairing opens instead, and this includes the time before either source
        // has emitted.
        if (shutDownBannerShown && !hasDevices) {
            openShutDownLink()
        } else {
            view.navigateToPairing()
        }
    }

    fun openShutDownLink() {
        // Does nothing when no message was stored.
        shutDownMessage?.let {
            view.openLink(it)
        }
    }

    fun onDeviceClicked(device: SettingsDevice) {
        view.openDevice(device)
    }

    fun onAddDeviceClicked() {
        view.navigateToAddDevice()
    }
}
