/*
 * Presenter for a Bluetooth debug screen. After attach it listens to the service's state stream on
 * the main thread and turns each state into view calls. Each public command builds an AppAction
 * with the current instant and a fresh random UUID and hands it to the command sender. All
 * subscriptions go into the base presenter's disposables, and errors from both paths are reported
 * through view, so commands belong between attach and detach.
 */
package com.pelrano.sensorsafe.ss3.ui.childseat

import android.content.Context
import app.action.AppAction
import app.action.SeatIdentifier
import app.base.BasePresenter
import app.database.DatabaseManager
import app.devicestate.StateView
import app.sync.BluetoothCommandSender
import com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.io.File
import java.time.Clock
import java.util.UUID
import javax.inject.Inject

/**
 * Debug tab, like the featured one: mirrors the Bluetooth service's seats and scan on the view and
 * sends scan and seat commands to the service. One instance per screen, shared by the screen and
 * its list adapter.
 */
@PerScreen
class ChildSeatPresenter @Inject constructor(
    private val context: Context,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val database: DatabaseManager,
    private val sendCommandCompletabler: BluetoothCommandSender,
    private val clock: Clock
) : BasePresenter<ChildSeatView>() {

    fun attach(childSeatView: ChildSeatView) {
        attachView(childSeatView)
        bluetoothServiceDelegate.registerLifecycle()
        // Clears any error text left over from an earlier attach before new errors can arrive.
        view.showError("")
        // Every state update redraws the view. A stream error is shown and ends the subscription,
        // so no later states arrive until the next attach.
        disposables += bluetoothServiceDelegate.responses
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onState) {
                Timber.d(it)
                view.showError("error while listening to the seats: $it")
            }
    }

    fun detach() = detachView()

    fun startScan() = send(AppAction.BluetoothStartScan(clock.instant(), UUID.randomUUID()))

    /**
     * Stops the scan and shares the journal it was recorded in, as copies under
     * cacheDir/journals, the folder the journal providers serve.
     */
    fun stopScan() {
        send(AppAction.BluetoothStopScan(clock.instant(), UUID.randomUUID()))
        // mkdirs does nothing when the folder already exists, so repeated stops reuse it.
        val journals = File(context.cacheDir, "journals").apply { mkdirs() }
        view.shareJournal(database.copyDatabaseFiles(journals))
    }

    /**
     * Both ask the service to connect to the seat; the service connects registered seats only, a
     * new one is added by pairing it.
     */
    fun selectDevice(identifier: String) = connect(identifier)

    fun connectDevice(identifier: String) = connect(identifier)

    /**
     * The same identifier fills both fields of SeatIdentifier.
     */
    private fun connect(identifier: String) =
        send(AppAction.ConnectToSeat(clock.instant(), UUID.randomUUID(), SeatIdentifier(identifier, identifier)))

    private fun send(action: AppAction) {
        // Each command runs on its own subscription, and success is ignored. A failure is logged
        // and shown with the action's class name, e.g. "error when sending BluetoothStartScan: …".
        disposables += sendCommandCompletabler.withCommand(action).execute().subscribe({}, {
            Timber.d(it)
            view.showError("error when sending ${action.javaClass.simpleName}: $it")
        })
    }

    private fun onState(state: StateView) {
        view.showState(state)
        if (state.scanning.isScanning) view.showScanRunning() else view.showScanOff()
    }
}
