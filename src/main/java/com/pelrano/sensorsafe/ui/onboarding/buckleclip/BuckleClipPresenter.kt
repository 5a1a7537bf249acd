/*
 * attachView starts a chain that first waits for one connected dongle, then observes that dongle's
 * chest clips, keeps only the buckled ones and renders a state only when that list changes. Retry
 * tears the chain down and starts again from the default state. buckledClip holds the single
 * buckled clip, if there is one, and Continue passes it on.
 */
package com.pelrano.sensorsafe.ui.onboarding.buckleclip

import account4.GetAccountUseCase
import app.base.BasePresenter
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Watches the chest clips the connected OBD dongle reports. Exactly one buckled clip can go on to
 * the car seat choice; several buckled clips must be unbuckled but one. No dongle, or several,
 * stops the watch with an error.
 */
class BuckleClipPresenter @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getAccountSingler: GetAccountUseCase
) : BasePresenter<BuckleClipView>() {

    /**
     * The running clip watch, kept apart from disposables so that a retry can stop just this
     * chain.
     */
    private var watch: Disposable? = null
    private var buckledClip: CalraZo? = null

    override fun attachView(mvpView: BuckleClipView) {
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        disposables += getAccountSingler.execute()
            .subscribe({ view.showCountryCode(it.countryCode) }, Timber::d)
        watchClips()
    }

    fun onRetryClicked() = watchClips()

    fun onHelpClicked() = view.openHelpBrowser()

    fun onContinueClicked() {
        buckledClip?.let { view.openVendorSelection(it.ownMac) }
    }

    private fun watchClips() {
        // Stopping the old watch first keeps two chains from updating the view at once; clearing
        // buckledClip makes Continue do nothing until exactly one clip is buckled again.
        watch?.dispose()
        buckledClip = null
        view.showDefaultStatus()
        view.showUnbuckled()
        // Errors from the dongle lookup and from the clip stream both reach onDongleError;
        // distinctUntilChanged compares whole lists, so an identical repeated report does not
        // redraw the view.
        watch = connectedDongle()
            .flatMapPublisher { bluetoothServiceDelegate.obdBluetoothStore.observeChestClips(it) }
            .map { clips -> clips.filter { it.isBuckled } }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onBuckledClips, ::onDongleError)
        disposables += watch!!
    }

    private fun onBuckledClips(buckled: List<CalraZo>) {
        // singleOrNull is non-null only when exactly one clip is buckled, so with two buckled
        // clips Continue does nothing.
        buckledClip = buckled.singleOrNull()
        when {
            buckled.isEmpty() -> {
                view.showUnbuckled()
                view.showDefaultStatus()
            }
            buckled.size == 1 -> {
                view.showOneBuckled()
                view.showLoadingStatus()
            }
            else -> {
                view.showMultipleBuckled()
                view.showBuckledStatus()
            }
        }
    }

    private fun onDongleError(error: Throwable) {
        Timber.d(error)
        // Only the several-dongles case has its own message; a timeout, an ended status stream or
        // a failing clip stream all show the no-OBD error.
        if (error is MultipleDonglesException) view.showMultipleObdsError() else view.showNoObdFoundError()
    }

    /** The one connected dongle; fails when none connects in time or several are connected. */
    private fun connectedDongle(): Single<SensorDevice> =
        bluetoothServiceDelegate.obdBluetoothStore.observeDevicesConnectionStatus()
            .map { states -> states.filter { it.second }.map { it.first } }
            .filter { it.isNotEmpty() }
            .firstOrError()
            .timeout(DONGLE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .map { it.singleOrNull() ?: throw MultipleDonglesException() }

    private class MultipleDonglesException : IllegalStateException("More than one OBD dongle is connected")

    private companion object {
        /**
         * Seconds to wait for the first connected dongle; the clip watch itself has no time limit.
         */
        const val DONGLE_TIMEOUT_SECONDS = 20L
    }
}
