/*
 * Connects the dashboard to one shared device event sink. attach hands that sink to the
 * notification, location, API, messaging and countdown sources and to the recorder, and sends each
 * journal event to the projector. Commands from the view are mapped and dispatched into the same
 * sink. State observation is kept per bridge, so each bridge has at most one live subscription.
 * clear undoes everything attach and subscribeStateStore set up, disposing the sink last.
 */
package app.dashboard

import android.os.DeadObjectException
import app.action.DeviceEvent
import app.action.ProtoCommandMapper
import app.ble.CommandWrapper
import app.ble.DeviceEventRecorder
import app.ble.DeviceEventSink
import app.ble.ThrowableHandler
import app.zensabex.ZensaBexNotifier
import app.devicestate.StateStore
import app.devicestate.Ss2DongleVehicleState
import app.di.holder.ValueHolder
import app.factory.api.SubscriptionHandler
import app.journal.EventJournal
import app.notifications.ZensaBexNotificationReceiver
import app.notifications.FamilyNotificationReceiver
import app.projection.EventProjector
import app.scheduling.RequestHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import location.di.LocationListener
import timber.log.Timber
import javax.inject.Inject

class DashboardPresenter @Inject constructor(
    private val aggregate: DeviceEventSink,
    private val projectorManager: EventProjector,
    private val journal: EventJournal,
    private val notificationActionReceiver: ZensaBexNotificationReceiver,
    private val firebaseMessagesReceiver: FamilyNotificationReceiver,
    private val zensaBexNotificationProcessor: ZensaBexNotifier,
    private val locationProvider: LocationListener,
    private val stateStore: StateStore,
    private val ss2EventForwarder: DeviceEventRecorder,
    private val apiRequestExecutor: SubscriptionHandler,
    private val projectorFailure: ThrowableHandler,
    private val disabledZensaBexCountdownProvider: RequestHandler
) : ValueHolder<DashboardView>() {

    /**
     * Holds the journal subscription; emptied in clear.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keyed by bridge, so subscribing the same bridge again replaces its observer instead of
     * adding a second one.
     */
    private val stateStoreSubscriptions = mutableMapOf<Ss2DongleVehicleState, Disposable>()

    /**
     * Sources are unregistered and subscriptions disposed before the sink itself is disposed.
     */
    override fun clear() {
        zensaBexNotificationProcessor.unregisterReceiver()
        notificationActionReceiver.unregister()
        locationProvider.unregister()
        apiRequestExecutor.unregister()
        firebaseMessagesReceiver.unregister()
        disabledZensaBexCountdownProvider.unregister()
        disposables.clear()
        // Each observer is disposed before the map is emptied, so a later subscribeStateStore
        // starts with no stale entries.
        stateStoreSubscriptions.values.forEach { it.dispose() }
        stateStoreSubscriptions.clear()
        aggregate.dispose()
        super.clear()
    }

    /**
     * The view is stored first, then every source gets the same sink; initialize runs only after
     * the journal subscription exists.
     */
    fun attach(mvpView: DashboardView) {
        value = mvpView
        notificationActionReceiver.register(aggregate)
        zensaBexNotificationProcessor.registerReceiver()
        locationProvider.setAggregate(aggregate)
        apiRequestExecutor.setAggregate(aggregate)
        firebaseMessagesReceiver.register(aggregate)
        disabledZensaBexCountdownProvider.setAggregate(aggregate)
        // After an error the journal subscription ends, as in any Rx stream, so no later events
        // reach the projector.
        disposables += journal.events().subscribe(::onJournalEvent, ::onJournalError)
        aggregate.initialize()
        ss2EventForwarder.setListener(aggregate)
    }

    fun subscribeStateStore(stateStoreBridge: Ss2DongleVehicleState) {
        // Disposing any earlier observer for this bridge keeps it to one active stream.
        stateStoreSubscriptions[stateStoreBridge]?.dispose()
        val subscribe = stateStore.observeState()
            .subscribe(
                { stateStoreBridge.sendState(it) },
                ::logError
            )
        stateStoreSubscriptions[stateStoreBridge] = subscribe
    }

    private fun onJournalEvent(event: DeviceEvent) {
        projectorManager.onEvent(event)
    }

    private fun onJournalError(throwable: Throwable) {
        projectorFailure.handle(throwable)
    }

    /**
     * A DeadObjectException is logged at warning level; every other error is logged at debug.
     */
    private fun logError(e: Throwable?) =
        when (e) {
            is DeadObjectException -> Timber.w(e)
            else -> Timber.d(e)
        }

    /**
     * The wrapped command's holder is turned into its proto form before it enters the sink.
     */
    fun sendCommand(command: CommandWrapper) {
        aggregate.dispatch(ProtoCommandMapper.map(command.holder))
    }

    /**
     * Removing and disposing in one step does nothing for a bridge that was never subscribed.
     */
    fun unsubscribeStateStore(stateStoreBridge: Ss2DongleVehicleState) {
        stateStoreSubscriptions.remove(stateStoreBridge)?.dispose()
    }
}
