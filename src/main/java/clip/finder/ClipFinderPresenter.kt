/*
 * Drives a screen that scans over Bluetooth for one unregistered clip and reports scan progress to
 * the view. attachView registers the Bluetooth lifecycle, starts two subscriptions and fetches the
 * account's country code. Whenever the connection changes to true, a scan is requested. Device
 * states are ignored until one shows an active scan; after that, each update is either shown as
 * scanning or classed as no clip, several clips or exactly one, whose identifier is kept for
 * openClip. clear disposes the account request before the base class cleans up.
 */
package clip.finder

import account4.DiscoverNewSS2DeviceRouter
import app.action.AppAction
import app.base.BasePresenter
import app.devicestate.DiscoveredSeatView
import app.devicestate.StateView
import app.ixrezo.IxreZoStep
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import manual2.ManualScene
import timber.log.Timber
import java.time.Clock
import java.util.UUID
import javax.inject.Inject

class ClipFinderPresenter @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val clock : Clock,
    private val tracker : TrackingDispatcher
) : BasePresenter<ClipFinderView>() {

    /**
     * Set only when a finished scan yields exactly one candidate; later scans that find none or
     * several do not reset it.
     */
    private var clipIdentifier: String? = null

    /**
     * Requests a scan with a fresh instant and id, and shows the scanning step at once, before any
     * state update arrives.
     */
    fun startScanning(){
        bluetoothServiceDelegate.sendCommand(AppAction.BluetoothStartScan(clock.instant(), UUID.randomUUID()))
        view?.showStatus(IxreZoStep.SCANNING)
    }

    override fun attachView(mvpView: ClipFinderView) {
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        subscribeToConnectionChanges()
        subscribeToDeviceStates()
        // The callback touches the view only if one is still attached; the pending request is
        // disposed in clear.
        getAccountSingler.execute {
            view?.showCountryCode(it.countryCode)
        }
        tracker.dispatch(ManualScene("add-ss3-chest-clip"))
    }

    override fun clear() {
        getAccountSingler.dispose()
        super.clear()
    }

    private fun dispatchStartScan() {
        bluetoothServiceDelegate.sendCommand(AppAction.BluetoothStartScan(clock.instant(), UUID.randomUUID()))
    }

    private fun subscribeToConnectionChanges() {
        // Only changes to true pass, so for example true, true, false, true requests two scans;
        // errors are logged and end the subscription.
        disposables += bluetoothServiceDelegate.connectedFlowable
            .distinctUntilChanged()
            .filter { it == true }
            .subscribe({
                dispatchStartScan()
            }, {
                Timber.d(it)
            })
    }

    // Waits until a scan is running, then follows every state update
    private fun subscribeToDeviceStates() {
        // observeOn moves every view call from onBluetoothState onto the Android main thread.
        disposables += bluetoothServiceDelegate.responses
            .filter { it.scanning.isScanning }
            .take(1)
            .flatMap {
                bluetoothServiceDelegate.responses
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stateView ->
                onBluetoothState(stateView)
            }, {
                Timber.d(it)
            })
    }

    private fun onBluetoothState(state: StateView) {
        when {
            state.scanning.isScanning -> {
                view?.showStatus(IxreZoStep.SCANNING)
            }
            // Together with the branch above, this covers every state, so a non-scanning state is
            // always treated as a finished scan.
            !state.scanning.isScanning -> {
                // Clips that are not registered yet and are connectable and buckled
                val discoveredDevices = state.scanning.discoveredSeats
                val registeredDevices = state.registeredDevices
                // A seat is dropped if any registered device shares its identifier; for example,
                // discovered [X, Y] with X registered leaves [Y], which must then also be
                // connectable and buckled.
                val clipsFound = discoveredDevices.filter {
                    !registeredDevices.any { registered ->
                        it.identifier == registered.identifier
                    }
                }.filter {
                    it.connectable && it.isBuckled
                }
                onClipsFound(clipsFound)
            }

        }
    }

    private fun onClipsFound(clipsFound: List<DiscoveredSeatView>?) {
        when {
            clipsFound.isNullOrEmpty() -> {
                view?.showStatus(IxreZoStep.CLIP_NOT_FOUND)
            }
            // With two or more candidates, none is chosen and clipIdentifier keeps its previous
            // value.
            clipsFound.size > 1 -> {
                view?.showStatus(IxreZoStep.MULTIPLE_CLIPS_FOUND)
            }
            else -> {
                clipIdentifier = clipsFound.first().identifier
                view?.showStatus(IxreZoStep.CLIP_FOUND)
            }
        }
    }

    /**
     * Anything thrown while sending the stop command is logged and swallowed, so callers need no
     * handling.
     */
    fun dispatchStopScan() {
        try {
            bluetoothServiceDelegate.sendCommand(AppAction.BluetoothStopScan(clock.instant(), UUID.randomUUID()))
        } catch (
            t: Throwable
        ) {
            Timber.d(t)
        }
    }

    /**
     * Does nothing until a single clip has been found.
     */
    fun openClip() {
        clipIdentifier?.let {
            view?.showClipDetails(it)
        }
    }

    fun onClosePressed() {
       view?.showClosePrompt()
    }
}
