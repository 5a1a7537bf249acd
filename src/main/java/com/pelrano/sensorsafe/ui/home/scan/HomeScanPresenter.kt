/*
 * Drives the scanning home tab from three sources: the account, for the support country code; the
 * family, for the invite banner; and the Bluetooth service's state stream. attachView subscribes
 * to all three and starts one scan when the service first reports it is connected. Later states
 * decide between loading, scan again and refreshing the main screen. family is filled in
 * asynchronously and read by the banner click.
 */
package com.pelrano.sensorsafe.ui.home.scan

import account4.DiscoverNewSS2DeviceRouter
import account4.GetFamilyUseCase
import app.action.AppAction
import app.base.BasePresenter
import app.defaults.FamilyLimitChecker
import app.devicestate.StateView
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.time.Clock
import java.util.UUID
import javax.inject.Inject

/**
 * Scans for the user's devices through the Bluetooth service: while the scan runs the tab shows
 * its loading state, a registered device that connects refreshes the main screen, and a scan that
 * ends without one offers to scan again. The invite banner shows while the family can take
 * another member, as on the empty dashboard.
 */
class HomeScanPresenter @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val getCountryAndFamilySingler: GetFamilyUseCase,
    private val mandatoryContactsChecker: FamilyLimitChecker,
    private val clock: Clock
) : BasePresenter<HomeScanView>() {

    private var family: Family? = null

    override fun attachView(mvpView: HomeScanView) {
        super.attachView(mvpView)
        // Registered before the subscriptions below, which listen to the same delegate.
        bluetoothServiceDelegate.registerLifecycle()
        view.hideInviteBanner()
        view.showLoadingState()
        // Only the country code is used, for the view's support contact.
        getAccountSingler.execute { view.setCountryCode(it.countryCode) }
        disposables += getCountryAndFamilySingler.execute().subscribe(::onFamily) {
            Timber.e(it)
            view.hideInviteBanner()
        }
        // A scan starts once the service is bound; states count from the first one that scans or
        // has a connected device, so the idle state from before the scan offers no "scan again".
        disposables += bluetoothServiceDelegate.connectedFlowable
            .filter { it }
            .take(1)
            .subscribe({ startScan() }, { Timber.e(it) })
        disposables += bluetoothServiceDelegate.responses
            .skipWhile { !it.scanning.isScanning && !it.hasConnectedDevice() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onState) { Timber.e(it) }
    }

    override fun detachView() {
        getAccountSingler.dispose()
        super.detachView()
    }

    fun onScanAgainClicked() = startScan()

    fun onActionButtonClicked() = view.openProductSelection()

    /** Does nothing until the family has arrived. */
    fun onInviteBannerClicked() {
        // Family.UNSPECIFIED opens the invite without a family id; any other family passes its id.
        family?.let {
            if (it == Family.UNSPECIFIED) view.openInvite() else view.openInviteWithFamily(it.id)
        }
    }

    private fun startScan() {
        view.showLoadingState()
        // Each command carries the current instant from the injected clock and a fresh random
        // UUID.
        bluetoothServiceDelegate.sendCommand(AppAction.BluetoothStartScan(clock.instant(), UUID.randomUUID()))
    }

    private fun onState(state: StateView) {
        // Order matters: a state that is still scanning but already has a connected device
        // refreshes the main screen instead of showing loading.
        when {
            state.hasConnectedDevice() -> view.refreshMainScreen()
            state.scanning.isScanning -> view.showLoadingState()
            else -> view.showScanAgainState()
        }
    }

    /**
     * True when any registered device reports it is connected; an empty list gives false.
     */
    private fun StateView.hasConnectedDevice() = registeredDevices.any { it.connectionState.isConnected }

    private fun onFamily(countryAndFamily: Pair<String, Family>) {
        val (countryCode, family) = countryAndFamily
        // Stored whether or not the banner ends up shown.
        this.family = family
        if (mandatoryContactsChecker.canAddMember(countryCode, family)) view.showInviteBanner() else view.hideInviteBanner()
    }
}
