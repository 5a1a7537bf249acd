/*
 * Keeps the registered seats and the logged-in user and turns dispatched commands into persisted
 * events. initialize() first restores seats and user from stored snapshots and replays an
 * initialization event, then starts the event queue and, once a user is logged in, connects every
 * restored seat, and only then subscribes to commands. Each command is persisted by commandLogger
 * before handleCommand applies it. A change to seats or user saves a snapshot, blocking until it
 * is stored, and then emits events that journal.replay consumes one at a time in emission order.
 * Bluetooth work goes to bluetoothManager, which is given this object as its event sink.
 */
package app.ble

import android.os.Build
import app.action.AppAction as Command
import app.action.DeviceEvent as Event
import app.action.IdentifiedSeatInfo
import app.action.LoggedUser
import app.action.SeatIdentifier
import app.action.SeatSnapshot
import app.action.SystemEnvironment
import app.action.UserConfiguration
import app.device3.DevicePerformanceChecker
import app.di.prefs.NotificationPreferences
import app.extensions.addTo as bindTo
import app.journal.EventJournal
import app.journal.EventPersister
import app.journal.EventRepository
import app.vehicle2.VehicleRepository
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.time.Clock
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import option.None
import option.Option as Optional
import option.Some
import option.Option.Companion.fromNullable
import timber.log.Timber

/**
 * Single owner of the seat list and logged-user state; it must be initialized once, and dispose()
 * ends all of its subscriptions.
 */
@Singleton
class SeatAggregate @Inject constructor(private val journal: EventJournal,
                                        private val commandLogger: EventPersister,
                                        private val snapshotManager: EventRepository,
                                        private val bluetoothManager: BleDeviceController,
                                        private val failureHandler: CrashHandler,
                                        private val notificationStore: NotificationPreferences,
                                        private val clock: Clock,
                                        private val ss2DataProvider: VehicleRepository,
                                        private val deviceRecognizer: DevicePerformanceChecker) : DeviceEventSink {

    /**
     * Guards initialize() so that a second call throws instead of building a second pipeline.
     */
    private var initialized: Boolean = false
    /**
     * Holds the command pipeline and every Bluetooth call started by a command, so dispose()
     * cancels them all together.
     */
    private val disposables = CompositeDisposable()

    /**
     * PublishSubject keeps nothing, so commands dispatched before initialize() reaches flatMap {
     * commandSubject } are dropped; toSerialized serializes onNext calls made from different
     * threads.
     */
    private val commandSubject: Subject<Command> = PublishSubject.create<Command>().toSerialized()
    /**
     * Shared queue for events from handleCommand and from bluetoothManager. Events emitted before
     * eventStream() subscribes are lost, which is why recover() replays its event directly.
     */
    private val eventQueue: Subject<Event> = PublishSubject.create<Event>().toSerialized()
    /**
     * BehaviorSubject keeps the latest value, so observeBluetoothAndConnect sees a user restored
     * by recover() even though it subscribes later.
     */
    private val loggedUserSubject = BehaviorSubject.create<Optional<LoggedUser>>().toSerialized()

    /**
     * Never mutated in place. Each change assigns a new list and then saves a
     * RegisteredSeatsSnapshot of it.
     */
    private var seats: List<IdentifiedSeatInfo> = emptyList()

    /**
     * concatMapCompletable waits for each replay to complete before starting the next, so events
     * are applied strictly in order; a failed replay ends the stream.
     */
    private fun eventStream(): Observable<Unit> =
            eventQueue
                    .concatMapCompletable { journal.replay(it) }
                    .toObservable()

    /**
     * Runs on the thread that delivers commands after commandLogger has persisted them. Commands
     * that need a registered seat check the in-memory list first and only log when it is missing.
     */
    private fun handleCommand(command: Command) {
        when (command) {
            is Command.BluetoothStartScan -> {
                bluetoothManager.startScanning()
            }

            is Command.BluetoothStopScan -> {
                bluetoothManager.stopScanning()
            }

            is Command.AddSeat -> {
                // AddSeat for an identifier that is already registered is a no-op, so appendSeat
                // never adds a duplicate.
                if (seats.any { command.seatIdentifier == it.identifier }) {
                    Timber.v("User invoked AddSeat command with already registered device")
                } else {
                    appendSeat(IdentifiedSeatInfo(command.seatIdentifier, command.seat))
                    emit(Event.SeatAddedEvent(clock.instant(), command.seatIdentifier, command.seat))

                    // The connection starts only after the seat is saved and SeatAddedEvent is
                    // emitted.
                    disposables += bluetoothManager.connect(command.seatIdentifier)
                    .bindTo(disposables)
                    .subscribe()
                }
            }

            is Command.RemoveSeat -> {
                // The seat leaves the list and snapshot at once, but SeatRemovedEvent is emitted
                // only when disconnect completes; no error callback is given, so a failed
                // disconnect emits no event.
                if (seats.any { command.seatIdentifier == it.identifier }) {
                    removeSeat(command.seatIdentifier)

                    disposables += bluetoothManager.disconnect(command.seatIdentifier)
                    .bindTo(disposables)
                    .subscribe {
                        emit(Event.SeatRemovedEvent(clock.instant(), command.seatIdentifier))
                    }
                } else {
                    Timber.v("User invoked RemoveSeat command on unregistered device, add device using AddSeat before")
                }
            }

            is Command.DisconnectFromSeat -> {
                if (seats.any { command.seatIdentifier == it.identifier }) {
                    // The disconnect is scheduled two minutes ahead rather than done at once.
                    val disconnectionDelay = Duration.ofMinutes(2)

                    disposables += bluetoothManager.scheduleDisconnect(command.seatIdentifier, disconnectionDelay)
                    .bindTo(disposables)
                    .subscribe()
                } else {
                    Timber.v("User invoked DisconnectFromSeat command on unregistered device")
                }
            }

            is Command.ConnectToSeat -> {
                if (seats.any { command.seatIdentifier == it.identifier }) {
                    disposables += bluetoothManager.connect(command.seatIdentifier)
                    .bindTo(disposables)
                    .subscribe()
                } else {
                    Timber.v("User invoked ConnectToSeat command on unregistered device, use AddSeat instead")
                }
            }

            is Command.ChangeBasicSeatInfo -> {
                // addSeat replaces the entry and moves it to the end of the list: changing A in
                // [A, B] gives [B, A].
                if (seats.any { command.seatIdentifier == it.identifier }) {
                    addSeat(IdentifiedSeatInfo(command.seatIdentifier, command.seat))
                    emit(Event.SeatBasicInfoChangedEvent(clock.instant(), command.seatIdentifier, command.seat))
                } else {
                    Timber.v("User invoked ChangeBasicSeatInfo command on unregistered device")
                }
            }

            is Command.UnifyAllSeatCarDescriptions -> {
                // Only seats whose description differs are updated, each with its own snapshot and
                // event. With three seats where one already matches, two snapshots and two events
                // follow. filter and map build a separate list, so reassigning seats inside
                // forEach does not affect the iteration.
                seats
                        .filter { it.seatInfo.carDescription != command.carDescription }
                        .map { it.copy(seatInfo = it.seatInfo.copy(carDescription = command.carDescription)) }
                        .forEach {
                            addSeat(it)
                            emit(Event.SeatBasicInfoChangedEvent(clock.instant(), it.identifier, it.seatInfo))
                        }
            }

            is Command.SS2ClipInfoUpdated -> {
                // Clip updates for clips not stored in ss2DataProvider are silently ignored.
                if (ss2DataProvider.isClipDeviceStored(command.clipIdentifier))
                    emit(Event.SS2ClipInfoUpdatedEvent(clock.instant(), command.clipIdentifier, command.clipInfo))
            }

            is Command.ChangeZensaBexSensitivity -> {
                notificationStore.setNotificationSensitivity(command.level)
                // buildStatus reads the preferences after the setter, so the event carries the new
                // value.
                emit(Event.UserConfigurationChangedEvent(clock.instant(), buildStatus()))
            }

            is Command.SetSpokenNotificationEnabled -> {
                notificationStore.setSpokenNotificationsEnabled(command.isEnabled)
                emit(Event.UserConfigurationChangedEvent(clock.instant(), buildStatus()))
            }

            is Command.PostponeCriticalTemperatureDialogCommand -> {
                emit(Event.CriticalTemperatureDialogPostponedEvent(command.timestamp))
            }

            is Command.PostponeTakeBreakDialogCommand -> {
                emit(Event.TakeBreakDialogPostponedEvent(command.timestamp))
            }

            is Command.AcknowledgeZensaBex -> {
                emit(Event.ZensaBexAcknowledgeEvent(command.timestamp, command.zensaBexId))
            }

            is Command.NotifyClipUnbuckledDialogDismissedCommand -> {
                emit(Event.ClipUnbuckledDialogDismissedEvent(command.timestamp, command.clipIdentifier))
            }

            is Command.LoginUserCommand -> {
                // UserLoggedInEvent comes first; any SeatRemovedEvents follow it.
                emit(Event.UserLoggedInEvent(command.timestamp))

                if (command.isDifferentUserThanLastLogin) {
                    // Kept because clearSeats replaces seats. With [A, B] and a different user,
                    // the events are LoggedIn, Removed A, Removed B. bluetoothManager is not
                    // called here.
                    val previousSeats = seats

                    clearSeats()

                    previousSeats.forEach {
                        emit(Event.SeatRemovedEvent(clock.instant(), it.identifier))
                    }
                }

                // Publishing Some user releases the wait in observeBluetoothAndConnect if it has
                // not yet passed.
                setLoggedUser(LoggedUser())
            }

            is Command.LogoutUserCommand -> {
                // The logout event and the cleared user follow only after disconnectAll completes.
                disposables += bluetoothManager
                        .disconnectAll()
                        .bindTo(disposables)
                        .subscribe {
                            emit(Event.UserLoggedOutEvent(command.timestamp))
                            setLoggedUser(null)
                        }
            }

            is Command.CancelTemporarilyDisabledZensaBexCommand -> {
                emit(Event.UserCancelledTemporarilyDisabledZensaBexEvent(command.timestamp))
            }

            is Command.TemporarilyDisableZensaBexCommand -> {
                emit(Event.UserTemporarilyDisabledZensaBexEvent(command.timestamp, command.duration))
            }

            else -> error("EventSourcing Command is not implemented or handled")
        }
    }

    private fun clearSeats() {
        seats = emptyList()
        // blockingAwait blocks the calling thread until the snapshot is stored, so the snapshot is
        // saved before any event about the change is emitted.
        snapshotManager.saveEvent(SeatSnapshot.RegisteredSeatsSnapshot(clock.instant(), seats)).blockingAwait()
    }

    private fun removeSeat(seatIdentifier: SeatIdentifier) {
        seats = seats.toMutableList().apply {
            // Removes every entry with the identifier; an unknown identifier leaves the list
            // unchanged but still saves a snapshot.
            removeAll { it.identifier == seatIdentifier }
        }

        snapshotManager.saveEvent(SeatSnapshot.RegisteredSeatsSnapshot(clock.instant(), seats)).blockingAwait()
    }

    private fun addSeat(seat: IdentifiedSeatInfo) {
        seats = seats.toMutableList().apply {
            // Replace-or-add: an entry with the same identifier is dropped before the new one is
            // appended at the end.
            removeAll { it.identifier == seat.identifier }
        } + seat

        snapshotManager.saveEvent(SeatSnapshot.RegisteredSeatsSnapshot(clock.instant(), seats)).blockingAwait()
    }

    private fun appendSeat(seat: IdentifiedSeatInfo) {
        // Appends without checking; callers must make sure the identifier is not yet registered.
        seats += seat

        snapshotManager.saveEvent(SeatSnapshot.RegisteredSeatsSnapshot(clock.instant(), seats)).blockingAwait()
    }

    private fun setLoggedUser(loggedUser: LoggedUser?) {
        // The snapshot is stored before the subject changes, so waiters never see a user that was
        // not saved.
        snapshotManager.saveEvent(SeatSnapshot.LoggedUserSnapshot(clock.instant(), loggedUser)).blockingAwait()

        if (loggedUser == null) {
            loggedUserSubject.onNext(None)
        } else {
            loggedUserSubject.onNext(Some(loggedUser))
        }
    }

    /**
     * Reads both preferences at call time, so it reflects the most recent setter call.
     */
    private fun buildStatus() =
            UserConfiguration(
                    notificationStore.getNotificationSensitivity(),
                    notificationStore.isSpokenNotificationsEnabled())

    /**
     * Completable.concat subscribes to its parts in order, so seats and the user are restored
     * before the initialization event is built.
     */
    private fun recover(): Completable {
        val seatsRecovery =
                snapshotManager.fetchEvents()
                        .map {
                            // Any snapshot type other than the two expected ones errors the
                            // recovery, and initialize() passes that error to failureHandler.
                            seats = when (it) {
                                is SeatSnapshot.RegisteredSeatsSnapshot -> {
                                    it.registeredDevices
                                }
                                is SeatSnapshot.NoSnapshot -> {
                                    listOf()
                                }
                                else -> throw Error("Invalid snapshot")
                            }
                        }
                        .ignoreElement()

        val userRecovery =
                snapshotManager.fetchPendingEvents()
                        .map {
                            val loggedUser = when (it) {
                                is SeatSnapshot.LoggedUserSnapshot -> {
                                    it.loggedUser
                                }
                                is SeatSnapshot.NoSnapshot -> {
                                    null
                                }
                                else -> throw Error("Invalid snapshot")
                            }
                            // fromNullable maps a missing user to None, so connecting waits for a
                            // later login.
                            loggedUserSubject.onNext(fromNullable(loggedUser))
                        }
                        .ignoreElement()

        val initializationRecovery =
        Observable
                .fromCallable {
                    Event.InitializationEvent(
                            timestamp = clock.instant(),

                            registeredSeats = seats,
                            userConfiguration = buildStatus(),
                            bluetoothState = bluetoothManager.bluetoothState,

                            registeredSS2Dongles = ss2DataProvider.getSensorDevices(),
                            registeredSS2Clips = ss2DataProvider.getClipSeats(),
                            bluetoothAntennaGain = deviceRecognizer.getPerformanceMode(),

                            systemEnvironment =
                            SystemEnvironment(
                                    applicationVersionCode = 132337,
                                    applicationVersionName = "4.1.10",
                                    deviceManufacturer = Build.MANUFACTURER,
                                    deviceModel = Build.MODEL,
                                    osVersion = Build.VERSION.RELEASE))
                }
                .flatMapCompletable { journal.replay(it) }

        // An error in any step stops the later steps.
        return Completable.concat(listOf(
                    seatsRecovery,
                    userRecovery,
                    initializationRecovery))
    }

    /**
     * Completes after connecting every seat that is registered once a user is present.
     */
    private fun observeBluetoothAndConnect(): Completable {
        // Seats are connected only once a user is logged in
        val prerequisites =
                Completable
                .fromAction { bluetoothManager.observeBluetoothState() }
                .andThen(
                      loggedUserSubject
                              .filter { it is Some<*> }
                              .take(1)
                              .ignoreElements())


        return prerequisites
                .andThen(
                        Completable
                        .defer {
                            // defer reads seats only after the login wait, so seats added or
                            // removed meanwhile are taken into account. concat connects one seat
                            // at a time; an error stops the remaining connections.
                            val connections = seats.map { bluetoothManager.connect(it.identifier) }

                            Completable.concat(connections)
                        })
    }

    @Synchronized
    override fun initialize() {
        if (initialized)
        throw Error("Aggregate cannot be initialized again")
        initialized = true

        // Set before recovery so that Bluetooth events share the same queue as command events.
        bluetoothManager.setEventSink(this)

        // recover() emits one Unit when done. The first switchMap starts the event queue and the
        // second starts the seat connections; both add no items, but their errors end the chain.
        // That single Unit subscribes once to commandSubject, and concatMap persists each command
        // before it is handled, in arrival order.
        disposables += recover()
                .toSingleDefault(Unit)
                .toObservable()
                .switchMap { Observable.just(it).mergeWith(eventStream().ignoreElements()) }
                .switchMap { Observable.just(it).mergeWith(observeBluetoothAndConnect()) }
                .flatMap { commandSubject }
                .concatMap {
                    commandLogger
                            .persist(it)
                            .toSingleDefault(it)
                            .toObservable()
                }
                .subscribe(
                        { handleCommand(it) },
                        { failureHandler.handle(it) })
    }

    override fun dispose() {
        // Closes the controller before disposing, so subscriptions to its pending work are
        // cancelled afterwards.
        bluetoothManager.close()

        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed

    /**
     * Also called by bluetoothManager through the sink set in initialize().
     */
    override fun emit(event: Event) {
        eventQueue.onNext(event)
    }

    /**
     * Commands are only queued here; persisting and handling happen in the pipeline built by
     * initialize().
     */
    override fun dispatch(command: Command) {
        commandSubject.onNext(command)
    }
}
