/*
 * When a view attaches, dispatches a scene tracking event, registers the Bluetooth delegate, runs
 * the account use case that shows an error with its country code, and subscribes to Bluetooth
 * responses. Device lists are extracted on the computation scheduler and delivered on the main
 * thread. There the home screen is shown once any registered device reports a connected state.
 * clear() disposes the use case before the base cleanup.
 */
package devicehome

import account4.DiscoverNewSS2DeviceRouter
import app.base.BasePresenter
import app.devicestate.StateView
import app.devicestate.StatefulView
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import manual2.ManualScene
import javax.inject.Inject

class HomePresenter @Inject constructor(private val getAccountSingler: DiscoverNewSS2DeviceRouter,
                                        private val bluetoothServiceDelegate: BluetoothServiceDelegate,
                                        private val tracker: TrackingDispatcher)
    : BasePresenter<HomeView>() {

    override fun clear() {
        getAccountSingler.dispose()
        super.clear()
    }

    override fun attachView(mvpView: HomeView) {
        super.attachView(mvpView)
        tracker.dispatch(ManualScene(sceneId = "home-ss-connected-to-other-phone"))

        bluetoothServiceDelegate.registerLifecycle()
        getAccountSingler.execute { view.showError(it.countryCode) }

        disposables += bluetoothServiceDelegate
                .responses
                .map { this.extractDevices(it) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDevicesLoaded);
    }

    private fun onDevicesLoaded(registeredDevices: List<StatefulView>) {
        // An empty list, or one with no connected device, leaves the screen unchanged, and the
        // check repeats on every response.
        if (registeredDevices.any { it.connectionState.isConnected }) {
            view.showHomeScreen()
        }
    }

    private fun extractDevices(stateView: StateView) = stateView.registeredDevices
}
