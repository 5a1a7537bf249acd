/*
 * Starts the application once per process, except when PhoenixProcess.isPhoenixProcess reports
 * true, in which case only super.onCreate runs and applicationComponent is never set. Otherwise
 * onCreate installs a global RxJava error handler, initializes Firebase, builds the Dagger
 * component, and injects this class's lateinit fields. Only then does it use those fields to set
 * up notifications, run the first-run and user-info jobs, force light mode and fetch remote
 * config. The companion holds the component for other code, and it also holds the error triage
 * that decides which undeliverable Rx errors crash, get recorded or are ignored.
 */
package com.pelrano.sensorsafe

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.di.AppComponent
import app.di.DaggerAppComponent
import timber.log.Timber
import app.notification2.NotificationChannelSetup
import app.notification2.PrerequisiteNotificationController
import io.reactivex.plugins.RxJavaPlugins
import app.startup.FirstRunChecker
import app.startup.UserAnalyticsSync
import app.tracking.CrashlyticsTree
import app.tracking.TrackingClient
import app.tracking.TrackingDispatcher
import app.tracking2.FirstOpenEvent
import com.pelrano.sensorsafe.injection.module.ApplicationModule
import com.pelrano.sensorsafe.tools.PhoenixProcess
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import javax.inject.Inject
import javax.inject.Named

class App : Application() {

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    @field:Named("mixpanelTrackingClient")
    lateinit var trackingClient: TrackingClient

    @Inject
    lateinit var tracker: TrackingDispatcher

    @Inject
    lateinit var mixpanelResendUserInfoNeededMayber: UserAnalyticsSync

    @Inject
    lateinit var checkAndSetFirstRunSingler: FirstRunChecker

    @Inject
    lateinit var notificationChannelHelper: NotificationChannelSetup

    @Inject
    lateinit var permissionStateNotificationHelper: PrerequisiteNotificationController

    override fun onCreate() {
        super.onCreate()
        if (PhoenixProcess.isPhoenixProcess(this)) {
            return
        }
        // Installed first so that an undeliverable Rx error raised by any later startup step
        // reaches handleUndeliverableException.
        initRxErrorHandler()
        FirebaseApp.initializeApp(this)
        applicationComponent = DaggerAppComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
        // Must run before any injected field is read, because reading one of those lateinit fields
        // earlier throws UninitializedPropertyAccessException.
        applicationComponent.injectApp(this)
        // Until this tree is planted, the warning at the end of handleUndeliverableException is
        // skipped because Timber.treeCount() is 0.
        Timber.plant(CrashlyticsTree())
        notificationChannelHelper.initialize()
        permissionStateNotificationHelper.observeAppForeground()
        registerListeners()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        firebaseRemoteConfig.fetch()
                .addOnFailureListener {
                    logException(it)
                }
    }

    private fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { t ->
            handleUndeliverableException(this, t)
        }
    }

    private fun registerListeners() {
        // FirstOpenEvent is dispatched only when the checker's callback reports true.
        checkAndSetFirstRunSingler.execute { isFirstRun ->
            if (isFirstRun) {
                tracker.dispatch(FirstOpenEvent())
            }
        }
        mixpanelResendUserInfoNeededMayber.execute { trackingUserInfo ->
            trackingClient.identify(trackingUserInfo)
        }
    }

    /**
     * Wraps the cause in a RuntimeException so that Crashlytics records it as a non-fatal
     * exception when the thread has no uncaught handler.
     */
    private fun reportNullHandlerException(throwable: Throwable) =
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Exception handler null", throwable))

    companion object {

        // Unwraps an UndeliverableException to its cause, then sorts it. I/O and interruption
        // errors are dropped. NullPointerException, IllegalArgumentException and
        // IllegalStateException go to the current thread's uncaught handler, or to Crashlytics if
        // there is none. Anything else is only logged. For example, an UndeliverableException
        // wrapping a SocketTimeoutException is an IOException, so it is dropped at the first
        // check.
        private fun handleUndeliverableException(self: App, throwable: Throwable) {
            val cause = if (throwable is UndeliverableException) throwable.cause else throwable
            if (cause is IOException || cause is SocketException) {
                return
            }
            if (cause is InterruptedException) {
                return
            }
            if (cause is NullPointerException || cause is IllegalArgumentException) {
                Thread.currentThread().uncaughtExceptionHandler
                        ?.uncaughtException(Thread.currentThread(), cause)
                        ?: self.reportNullHandlerException(cause)
                return
            }
            if (cause is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler
                        ?.uncaughtException(Thread.currentThread(), cause)
                        ?: self.reportNullHandlerException(cause)
                return
            }
            // Logs the original throwable, not the unwrapped cause.
            if (Timber.treeCount() > 0) Timber.w(throwable, "Undeliverable exception received, not sure what to do")
        }

        private fun logException(exception: Exception) =
                Timber.e(exception)

        // Global component; it is set only by a full onCreate, and reading it before then throws.
        lateinit var applicationComponent: AppComponent
    }
}
