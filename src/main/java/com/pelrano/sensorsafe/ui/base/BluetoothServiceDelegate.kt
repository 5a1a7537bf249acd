/*
 * Connects a screen to the internal Bluetooth service by following its lifecycle: onCreate starts
 * the service in the foreground, onStart binds to it, and onStop unbinds and clears the binder.
 * While bound, the AIDL-style binder is kept in service, registered with the sensor state store's
 * callbacks, and used by sendCommand to send converted commands. A serialized BehaviorSubject
 * records whether a binder is present, and connectedFlowable and awaitConnected let callers wait
 * for it. registerLifecycle must be called before any of these lifecycle callbacks run.
 */
package com.pelrano.sensorsafe.ui.base

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.DeadObjectException
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.action.AppAction
import app.action.CommandConverter
import app.ble.CommandWrapper
import app.devicestate.StateView
import app.devices.SensorStateStore
import app.family3.InternalBluetoothBinder
import app.stateview.StateViewHolder
import com.pelrano.sensorsafe.service.InternalBluetoothService
import com.pelrano.sensorsafe.tools.exception.InternalBluetoothException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
class BluetoothServiceDelegate @Inject constructor(
    lifecycle: Lifecycle?,
    val obdBluetoothStore: SensorStateStore,
    private val context: Context
) : DefaultLifecycleObserver {

    /**
     * Kept as a mutable copy so onDestroy can drop the reference; once it is null,
     * registerLifecycle and onDestroy do nothing.
     */
    private var lifecycle: Lifecycle? = lifecycle

    /**
     * A new connection object is created on every onStart, and onStop unbinds whichever one was
     * created last.
     */
    private lateinit var serviceConnection: ServiceConnection

    /**
     * Non-null only between onServiceConnected and the next disconnect or onStop.
     */
    var service: InternalBluetoothBinder? = null

    /**
     * The property's own getter already has the JVM name getService, so this function needs a
     * different JVM name to avoid a clash.
     */
    @JvmName("serviceOrNull")
    fun getService(): InternalBluetoothBinder? = service

    private val responseRelay = StateViewHolder()

    /**
     * Starts at false, so new subscribers see "not bound" at once. toSerialized makes onNext calls
     * from the connection callbacks and from onStop arrive one at a time.
     */
    private val serviceConnectedRelay: Subject<Boolean> = BehaviorSubject
        .createDefault(false).toSerialized()

    override fun onStart(lifecycleOwner: LifecycleOwner) {
        serviceConnection = object : ServiceConnection {

            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // asInterface turns the raw IBinder into the typed interface, returning the local
                // object in-process or a proxy otherwise.
                this@BluetoothServiceDelegate.service = InternalBluetoothBinder.Stub
                    .asInterface(service)

                this@BluetoothServiceDelegate.service
                    ?.registerListener(obdBluetoothStore.callbacks)
                this@BluetoothServiceDelegate.service
                    ?.unregisterCallback(responseRelay.stateListener)

                // Emitted only after the binder is stored, so subscribers woken by true can call
                // sendCommand right away.
                serviceConnectedRelay.onNext(true)
            }

            override fun onServiceDisconnected(className: ComponentName) {
                // Called when the service's process dies; the binding itself stays in place and
                // may reconnect later.
                this@BluetoothServiceDelegate.service = null

                serviceConnectedRelay.onNext(false)
            }
        }

        // A flags value of 0 leaves out BIND_AUTO_CREATE, so the connection only completes once
        // the service started in onCreate is running.
        context.bindService(InternalBluetoothService.createIntent(context), serviceConnection, 0)
    }

    override fun onStop(lifecycleOwner: LifecycleOwner) {
        try {
            service?.startScan()
        } catch (e: DeadObjectException) {
            Timber.e(e)
        }

        try {
            service?.registerCallback(responseRelay.stateListener)
        } catch (e: DeadObjectException) {
            Timber.e(e)
        }

        try {
            context.unbindService(serviceConnection)
        } catch (error: DeadObjectException) {
            Timber.e(error)
        }

        // Cleared by hand because onServiceDisconnected is not called for an explicit unbind;
        // false is then pushed so waiters stop seeing a bound state.
        service = null
        serviceConnectedRelay.onNext(false)
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // Detaches so the lifecycle no longer holds this delegate after the screen is destroyed.
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * Throws InternalBluetoothException when no binder is held, for example before
     * onServiceConnected or after onStop. The field is read once, so a concurrent clear cannot
     * make it null partway through the call.
     */
    fun sendCommand(command: AppAction) {
        val service = this.service
            ?: throw InternalBluetoothException("InternalBluetoothService is not binded!")

        val convertedCommand = CommandConverter.convert(command)
        val wrappedCommand = CommandWrapper(convertedCommand)

        service.sendConfig(wrappedCommand)
    }

    /**
     * Returns a new Flowable over the same subject on each access; LATEST keeps only the newest
     * value for slow consumers.
     */
    val connectedFlowable: Flowable<Boolean> get() = serviceConnectedRelay
        .toFlowable(BackpressureStrategy.LATEST)

    val responses: Observable<StateView> get() = responseRelay.asObservable()

    // Completes once the service is bound, optionally after a short delay
    fun awaitConnected(withDelay: Boolean): Completable = connectedFlowable
        .filter { it }
        .take(1)
        .ignoreElements()
        .andThen(
            if (withDelay) {
                // Completable.timer runs on RxJava's computation scheduler by default, so
                // downstream work resumes there unless it is observed elsewhere.
                Completable.timer(500, TimeUnit.MILLISECONDS)
            } else {
                Completable.complete()
            }
        )

    /**
     * Adding an observer to a lifecycle that has already started replays onCreate and onStart to
     * it, so calling this late still starts and binds the service.
     */
    fun registerLifecycle() {
        lifecycle?.addObserver(this)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        // ContextCompat uses startForegroundService on API 26 and higher, which expects the
        // service to call startForeground soon after. On older versions it falls back to
        // startService.
        ContextCompat.startForegroundService(context, InternalBluetoothService.createIntent(context))
    }
}
