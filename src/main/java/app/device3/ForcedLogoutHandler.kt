/*
 * Does nothing without a current user. Otherwise it broadcasts the unbind-store intent, waits on
 * the calling thread for the logout use case to complete, and only then restarts the process at
 * the splash screen.
 */
package app.device3

import account4.LoginKitLogoutUseCase
import android.content.Context
import app.di.receivers.AutoReconnectReceiver
import com.pelrano.sensorsafe.tools.PhoenixProcess
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import user.CareeUserManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Logs the user out and restarts the app from the splash screen.
 */
@Singleton
class ForcedLogoutHandler @Inject constructor(
    private val context: Context,
    private val careeUserManager: CareeUserManager,
    private val invalidTokenLogoutCompletabler: LoginKitLogoutUseCase,
) {
    fun logoutIfInvalid() {
        if (careeUserManager.getCurrentUser() == null) {
            return
        }
        context.sendBroadcast(AutoReconnectReceiver.createUnbindStoreIntent(context))
        // blockingAwait rethrows a failed logout, so the restart below is skipped in that case.
        invalidTokenLogoutCompletabler.execute()
            .blockingAwait()
        PhoenixProcess.restart(context, SplashActivity.createIntent(context))
    }
}
