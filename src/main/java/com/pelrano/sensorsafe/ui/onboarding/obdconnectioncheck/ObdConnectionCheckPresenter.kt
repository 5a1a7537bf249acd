/*
 * attachView shows the country code, hides cancel when flow.addObd is set, and starts the check.
 * The check takes the first non-empty set of connected dongles: one dongle means connected, more
 * means failed with the several-dongles dialog, and a timeout or error means failed with the
 * no-dongle dialog. Continue opens the buckle-clip step without checking again.
 */
package com.pelrano.sensorsafe.ui.onboarding.obdconnectioncheck

import account4.GetAccountUseCase
import app.base.BasePresenter
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Waits for exactly one registered OBD dongle to be connected. None within the wait, or more than
 * one, fails the check with a dialog; the user may retry. Cancelling is offered only when no dongle
 * was added in this setup.
 */
class ObdConnectionCheckPresenter @Inject constructor(
    private val flow: EllaRaFlow,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getAccountSingler: GetAccountUseCase
) : BasePresenter<ObdConnectionCheckView>() {

    private var check: Disposable? = null

    override fun attachView(mvpView: ObdConnectionCheckView) {
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        disposables += getAccountSingler.execute()
            .subscribe({ view.showCountryCode(it.countryCode) }, Timber::d)
        // Only flow.addObd decides whether cancel is hidden, and it is read once per attach.
        if (flow.addObd) view.hideCancelButton()
        checkConnection()
    }

    fun onRetryClicked() = checkConnection()

    fun onContinueClicked() = view.openBuckleClip()

    fun onCancelClicked() = view.cancel()

    private fun checkConnection() {
        // Disposing the previous check first stops a late result from an earlier attempt from
        // overriding the new one.
        check?.dispose()
        view.showSearching()
        check = connectedDongles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dongles ->
                if (dongles.size == 1) {
                    // Empty lists never get here because connectedDongles filters them out: [A]
                    // counts as connected, while [A, B] is a failure.
                    view.showConnected()
                } else {
                    view.showFailed()
                    view.showMultipleObdsDialog()
                }
            }, {
                // Reached on the timeout, or when the status stream ends without any connected
                // dongle.
                Timber.d(it)
                view.showFailed()
                view.showNoObdDialog()
            })
        disposables += check!!
    }

    /** The connected dongles as soon as there is one; fails when none connects in time. */
    private fun connectedDongles(): Single<List<SensorDevice>> =
        bluetoothServiceDelegate.obdBluetoothStore.observeDevicesConnectionStatus()
            .map { states -> states.filter { it.second }.map { it.first } }
            .filter { it.isNotEmpty() }
            .firstOrError()
            .timeout(CHECK_TIMEOUT_SECONDS, TimeUnit.SECONDS)

    private companion object {
        // Seconds to wait for the first connected dongle.
        const val CHECK_TIMEOUT_SECONDS = 20L
    }
}
