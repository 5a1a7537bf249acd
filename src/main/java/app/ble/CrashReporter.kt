/*
 * Handles a throwable by logging it at debug level, passing it to the thread's default
 * uncaught-exception handler, and then terminating the process with a nonzero status. handle runs
 * these steps in a fixed order, so the default handler always sees the throwable before the exit
 * call.
 */
package app.ble

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CrashReporter @Inject constructor(
    private val notificationManager : NotificationManagerCompat,
    private val context : Context): ThrowableHandler, CrashHandler {

    override fun handle(throwable: Throwable) {
        Timber.d(throwable)
        ignoreThrowable(throwable)
        callDefaultHandler(throwable)
        exitProcessWithError()
    }

    private fun ignoreThrowable(throwable: Throwable) {
        // Intentionally does nothing.
    }

    private fun callDefaultHandler(throwable: Throwable) {
        // The current thread is reported as the failing thread, and the call is skipped when no
        // default handler is installed.
        Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
    }

    private fun exitProcessWithError(): Nothing {
        val exitStatus = 666
        System.exit(exitStatus)
        // System.exit is a Java void method, so this throw is what gives the function its Nothing
        // return type. It runs only if exit returns.
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }
}
