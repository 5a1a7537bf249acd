/*
 * Signs the user out and resets local device state as one Completable. prepare unregisters the
 * device and records the current user's email as the last logged-in id. It then signs out through
 * the user manager, and finally stops the bluetooth service, resets sensor state and resets
 * tracking.
 */
package account4

import android.content.Context
import app.account.AccountStore
import app.callbacks.EmptyView
import app.device.registration.DeviceRegistrar
import app.devices.SensorStateStore
import app.task.CompletableTask
import app.tracking.TrackingClient
import user.CareeUserManager
import com.pelrano.sensorsafe.service.InternalBluetoothService
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class LogoutUseCase @Inject constructor(
        private val careeUserManager: CareeUserManager,
        private val context: Context,
        private val tokenStore: DeviceRegistrar,
        private val obdBluetoothStore: SensorStateStore,
        private val accountStore: AccountStore,
        @Named("mixpanelTrackingClient")
        private val trackingClient: TrackingClient) :
        CompletableTask() {

    override fun prepare(): Completable {
        // Wraps the callback logout in a Single that starts only when flatMap subscribes after
        // unregistering succeeds. Disposing closes the logout handle.
        val loginKitLogout = Single.create<Unit> { emitter ->
            val handle = careeUserManager.logout(object : EmptyView {
                override fun onEmpty() {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(Unit)
                    }
                }
            })
            emitter.setCancellable { handle.close() }
        }

        // If unregisterDevice fails, the last-user id is not saved and the user manager's logout
        // is skipped, but the cleanup step below still runs.
        return tokenStore.unregisterDevice()
                .doOnSuccess {
                    // Stores the email as the last logged-in user before signing out, while the
                    // current user is still readable.
                    careeUserManager.getCurrentUser()
                            ?.let { user ->
                                accountStore.setLastLoggedUserId(user.email)
                            }
                }
                .flatMap { loginKitLogout }
                // Local cleanup runs even when unregistering or signing out fails
                .onErrorReturnItem(Unit)
                .doOnSuccess {
                    context.stopService(InternalBluetoothService.createIntent(context))
                    obdBluetoothStore.resetState()
                    trackingClient.reset()
                }
                .ignoreElement()
    }
}
