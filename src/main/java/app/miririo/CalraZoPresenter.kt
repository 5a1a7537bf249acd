/*
 * Runs the add-chest-clip screen: bindView starts tracking, the Bluetooth service lifecycle, the
 * connected OBD device watch and the account country code lookup. loadClips then waits for the
 * Bluetooth service, reads the registered device identifiers once and streams unregistered clips,
 * keeping only those whose own MAC is not registered. A single buckled clip becomes selectedClip,
 * which onClipConfirmed hands to the view by its MAC. Subscriptions live in the base disposables,
 * while the account router is disposed separately in clear.
 */
package app.miririo

import account4.DiscoverNewSS2DeviceRouter
import app.base.BasePresenter
import io.reactivex.rxkotlin.plusAssign
import app.obd2.GetSingleObdDevice
import app.obd2.ObdChestClipsStream
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.tools.exception.NoObdDeviceException
import com.pelrano.sensorsafe.tools.exception.TooManyObdDevicesException
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import javax.inject.Inject
import manual2.ManualScene

class CalraZoPresenter @Inject constructor(
    private val tracker: TrackingDispatcher,
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getConnectedObdDeviceFlowabler: GetSingleObdDevice,
    private val getUnregisteredChestClipsFlowabler: ObdChestClipsStream
) : BasePresenter<CalraZoView>() {

    /**
     * Set only when exactly one buckled clip is seen; it stays null otherwise, so onClipConfirmed
     * then does nothing.
     */
    private var selectedClip: CalraZo? = null

    private fun filterRegistered(
        alreadyRegisteredMacAddresses: List<String>,
        clips: List<CalraZo>
    ): List<CalraZo> {
        // For example, registered [A] and clips with own MACs A and B leave only clip B.
        return clips.filter { clip ->
            !alreadyRegisteredMacAddresses.contains(clip.ownMac)
        }
    }

    private fun observeConnectedObd() {
        disposables += getConnectedObdDeviceFlowabler.execute()
            .subscribe(
                { this.onObdConnected(it) }, { this.onObdError(it) })
    }

    /**
     * The device itself is not used; any emitted device just marks the screen as connected.
     */
    private fun onObdConnected(device: SensorDevice) {
        value.showConnected()
    }

    private fun onObdError(throwable: Throwable) {
        // Other error types fall through without any view update.
        when (throwable) {
            is NoObdDeviceException -> value.showNoObdDevice()
            is TooManyObdDevicesException -> value.showTooManyDevices()
        }
    }

    private fun selectBuckledClip(clips: List<CalraZo>) {
        val buckledClips = clips.filter { it.isBuckled }
        // Zero buckled clips change nothing, leaving the loading state shown; two or more only
        // warn and keep any earlier selection.
        if (buckledClips.size > 1) {
            value.showMultipleBuckled()
        } else if (buckledClips.isNotEmpty()) {
            selectedClip = buckledClips[0]
            value.showBuckledClip()
            // Once one buckled clip is chosen all subscriptions are cleared, so later clip
            // updates cannot change the selection (a later scan still subscribes).
            disposables.clear()
        }
    }

    private fun loadUnregisteredClips() {
        value.showLoading()
        // Once the service is connected, takes the addresses of the registered devices
        // so that already registered clips are left out
        val registeredMacAddresses = bluetoothServiceDelegate.connectedFlowable
            .filter { it }
            .take(1)
            .switchMap {
                bluetoothServiceDelegate.responses
                    .take(1)
                    .map { state ->
                        state.registeredDevices.map { it.identifier }
                    }
                    .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            }
        // switchMap restarts the clip stream for each new address list, though the take(1)
        // upstream yields at most one list.
        disposables += registeredMacAddresses.switchMap { alreadyRegisteredMacAddresses ->
            getUnregisteredChestClipsFlowabler.getSelf().execute()
                .map { clips -> filterRegistered(alreadyRegisteredMacAddresses, clips) }
        }
            .subscribe({ selectBuckledClip(it) }, { this.onRegistrationError(it) })
    }

    private fun onRegistrationError(throwable: Throwable) {
        when (throwable) {
            is NoObdDeviceException -> value.showNoObdDevice()
            is TooManyObdDevicesException -> value.showTooManyDevices()
        }
    }

    fun bindView(mvpView: CalraZoView) {
        super.setValue(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        tracker.dispatch(ManualScene(sceneId = "add-chest-clip"))
        observeConnectedObd()
        // The country code from the fetched account is pushed to the view when it arrives.
        getAccountSingler.execute { value.setCountryCode(countryCode = it.countryCode) }
    }

    fun onRetryClicked() {
        value.hideLoading()
    }

    fun onClipConfirmed() {
        selectedClip?.let { value.assignCalraZo(it.ownMac) }
    }

    fun onClipSelected() {
        value.showSaved()
    }

    fun loadClips() {
        loadUnregisteredClips()
    }

    override fun clear() {
        getAccountSingler.dispose()
        super.clear()
    }
}
