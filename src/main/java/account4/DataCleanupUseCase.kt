/*
 * Deletes the user's account through the user manager, then sends a logout command through the
 * Bluetooth service delegate, waits for the user manager to report logout, and finally stops the
 * internal Bluetooth service and clears sensor state, tracking and the stored account. Each stage
 * is its own Completable, and the stages run one after another. Disposing while a user manager
 * callback is pending closes that request's cancellable.
 */
package account4

import android.content.Context
import app.account.AccountStore
import app.callbacks.EmptyView
import app.callbacks.RefreshView
import app.devices.SensorStateStore
import app.di.singleton.UuidGenerator
import app.action.AppAction.LogoutUserCommand
import app.task.CompletableTask
import app.tracking.TrackingClient
import user.CareeUserManager
import com.pelrano.sensorsafe.service.InternalBluetoothService
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Clock
import javax.inject.Inject
import javax.inject.Named

class DataCleanupUseCase @Inject constructor(
    private val context: Context,
    private val careeUserManager: CareeUserManager,
    private val obdBluetoothStore: SensorStateStore,
    private val accountStore: AccountStore,
    private val clock: Clock,
    private val uuidGenerator: UuidGenerator,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    @Named("mixpanelTrackingClient") private val trackingClient: TrackingClient
) : CompletableTask() {

    override fun prepare(): Completable {
        // Fails with the server's error or succeeds once the account is deleted; a callback that
        // never comes leaves the task pending.
        val waitForUserSync = Single.create<Unit> { emitter ->
            val cancellable = careeUserManager.deleteAccount(object : RefreshView {
                // Skips the disposed emitter, so a late error after disposal goes nowhere.
                override fun onError(error: Throwable) {
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }

                override fun onDone() {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(Unit)
                    }
                }
            })

            // Disposing the subscription closes the pending delete request.
            emitter.setCancellable {
                cancellable.close()
            }
        }.ignoreElement()

        // fromAction runs only when concatArray subscribes to it, so the command's timestamp and
        // id are taken after deletion has succeeded, not when prepare builds the chain.
        val logoutServer = Completable.fromAction {
            val timestamp = clock.instant()
            val logoutUserCommand = LogoutUserCommand(timestamp, uuidGenerator.generate())
            bluetoothServiceDelegate.sendCommand(logoutUserCommand)
        }

        // Only onEmpty is handled: there is no error path, so if the callback never comes the
        // whole task stays pending and no local data is cleared.
        val waitForUserLogout = Single.create<Unit> { emitter ->
            val cancellable = careeUserManager.logout(object : EmptyView {
                override fun onEmpty() {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(Unit)
                    }
                }
            })

            emitter.setCancellable {
                cancellable.close()
            }
        }.ignoreElement()

        // The four blocking calls run in order on an io thread, whichever thread completed the
        // logout wait; an exception from any of them fails the task and skips the remaining calls.
        val dataCleanup = Completable
            .fromCallable {
                context.stopService(InternalBluetoothService.createIntent(context))
                obdBluetoothStore.resetState()
                trackingClient.reset()
                accountStore.clear()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        // concatArray keeps the order: the account deletion must finish before the logout command,
        // and local data is cleared only after logout is reported. A deletion error stops the
        // chain, so nothing is cleared.
        return Completable.concatArray(waitForUserSync, logoutServer, waitForUserLogout, dataCleanup)
    }
}
