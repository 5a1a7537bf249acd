/*
 * Drives Bluetooth Low Energy scanning and seat connections through RxJava and reports everything
 * as DeviceEvents to the sink given to setEventSink. Each seat has one long-lived subscription in
 * connectionSubscriptions, whose connection states become searching, connecting, connected and
 * disconnected events and, once connected, switch to parsed seat-state packets. disconnectTimers
 * holds the reconnects made by scheduleDisconnect, and the dispose hook in connect reads that map
 * to tell a user-intended drop from any other. Scanning and adapter-state monitoring are separate
 * subscriptions that are each replaced on restart and released by close.
 */
package app.ble

import app.action.AvailabilityState
import app.action.Battery
import app.action.ChildPresence
import app.action.ConnectionState
import app.action.DeviceEvent
import app.action.DeviceEvent.BluetoothOffEvent
import app.action.DeviceEvent.BluetoothOnEvent
import app.action.DeviceEvent.BluetoothUnauthorizedEvent
import app.action.DeviceEvent.BluetoothUnavailableEvent
import app.action.DeviceEvent.CalraZoDiscovery.CalraZoEvent
import app.action.DeviceEvent.CalraZoDiscovery.UnsupportedCalraZoEvent
import app.action.DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent
import app.action.DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent
import app.action.DeviceEvent.ScanStartedEvent
import app.action.DeviceEvent.ScanStoppedEvent
import app.action.DeviceEvent.SeatConnectedEvent
import app.action.DeviceEvent.SeatConnectingEvent
import app.action.DeviceEvent.SeatDisconnectedEvent
import app.action.DeviceEvent.SeatSearchingEvent
import app.action.SeatIdentifier
import app.action.SeatState
import app.action.SeatStatus
import app.action.Temperature
import app.jalvidex.AdParser
import app.jalvidex.PacketParser
import app.jalvidex.ScanResult
import app.common.BleUuids
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.BluetoothScanningMode
import cz.obtano.bleconnect.DeviceConnection
import cz.obtano.bleconnect.DeviceIdentifier
import cz.obtano.bleconnect.RssiCollector
import io.reactivex.disposables.Disposable
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection

@Singleton
class BleDeviceManager @Inject constructor(
    private val rxBleClient: RxBleClient,
    private val bluetoothScanner: BluetoothScanner,
    private val rssiCollector: RssiCollector,
    private val clock: Clock,
    @Named("bluetoothConnectionManagerSS3")
    private val bluetoothConnectionManager: BluetoothConnectionManager
) : BleDeviceController {

    /**
     * Target of every event; while it is null each emit call is skipped by the safe call, so
     * events raised before setEventSink are lost.
     */
    private var eventSink: DeviceEventSink? = null

    private var scanSubscription: Disposable? = null
    private var bluetoothStateSubscription: Disposable? = null
    /**
     * At most one live connection subscription per seat; disposing an entry ends that seat's
     * connection stream and fires its dispose hook.
     */
    private val connectionSubscriptions: MutableMap<SeatIdentifier, Disposable> = mutableMapOf()

    private val seatStateParser = PacketParser()

    /**
     * Per seat: the instant a scheduled reconnect is due, paired with the timer subscription that
     * will call connect at that time.
     */
    private val disconnectTimers = mutableMapOf<SeatIdentifier, Pair<Instant, Disposable>>()

    /**
     * Read fresh from the client on every access rather than cached.
     */
    override val bluetoothState: AvailabilityState
        get() = rxBleClient.getState().toAvailabilityState()

    /**
     * Completes as soon as the connection stream is subscribed, not when the seat is connected;
     * progress reaches callers only as sink events. Calling it again for the same seat replaces
     * the earlier subscription.
     */
    override fun connect(identifiers: SeatIdentifier): Completable {
        return Completable.fromAction {
            // switchMap keeps only the stream for the latest connection state, so a Connected
            // state's seat-state notifications stop as soon as any other state arrives. retry() at
            // the end resubscribes without limit after any error, including the seat-state
            // timeout.
            val subscription = bluetoothConnectionManager.observeConnection(
                DeviceIdentifier(identifiers.macAddress)
            ).switchMap { connection ->
                when (connection) {
                    is DeviceConnection.DisconnectedWithFailure -> eventSink?.emit(
                        SeatDisconnectedEvent(
                            clock.instant(), identifiers,
                            ConnectionState.ConnectionError(connection.reason)
                        )
                    ).also { rssiCollector.removeConnection(connection.deviceIdentifier) }
                        .let { Observable.empty<Unit>() }

                    is DeviceConnection.Disconnected -> (if (isBluetoothOff()) ConnectionState.Connected else ConnectionState.Reconnecting)
                        .also { rssiCollector.removeConnection(connection.deviceIdentifier) }
                        .let { con ->
                            eventSink?.emit(
                                SeatDisconnectedEvent(clock.instant(), identifiers, con)
                            )
                        }
                        .let { Observable.empty<Unit>() }

                    is DeviceConnection.Found -> AdParser
                        .parseAdvertisement(connection.deviceIdentifier.macAddress,
                            connection.rssi,
                            connection.scanRecord.getBytes(),
                            connection.connectable
                        )
                        .toScanResultEvent()
                        ?.let { eventSink?.emit(it) }
                        .let { Observable.empty<Unit>() }

                    is DeviceConnection.Searching -> eventSink?.emit(
                        SeatSearchingEvent(clock.instant(), identifiers)
                    ).let { Observable.empty<Unit>() }

                    is DeviceConnection.Connecting -> eventSink?.emit(
                        SeatConnectingEvent(clock.instant(), identifiers)
                    ).let { Observable.empty<Unit>() }

                    is DeviceConnection.Connected -> {
                        // Announced before subscribing to seat state, so the sink sees
                        // SeatConnectedEvent ahead of the first CalraZoReadyEvent.
                        eventSink?.emit(
                            SeatConnectedEvent(clock.instant(), identifiers)
                        )

                        // Registers the connection for RSSI collection; both disconnected branches
                        // above remove it again.
                        rssiCollector.addConnection(connection.deviceIdentifier, connection.rxBleConnection)
                        // Seat events reach the sink as a side effect; mapping them to Unit keeps
                        // the result type the same as the empty branches.
                        observeSeatState(identifiers, connection.rxBleConnection)
                            .doOnNext { eventSink?.emit(it) }
                            .map { }
                    }

                    else -> Observable.empty<Unit>()
                }
            }
                .doOnDispose {
                    (disconnectTimers[identifiers]
                        ?.let {
                            // A pending timer means the drop came from scheduleDisconnect, which
                            // stores its timer before disposing; for example, a 30-second schedule
                            // at time T reports IntendedByUser(T+30s). Without a timer the reason
                            // depends on the adapter state.
                            ConnectionState.IntendedByUser(it.first)
                        }
                        ?: if (isBluetoothOff()) ConnectionState.Connected else ConnectionState.Reconnecting)
                        .let { reason ->
                            eventSink?.emit(
                                SeatDisconnectedEvent(clock.instant(), identifiers, reason)
                            )
                        }
                }
                .retry()

            // All map updates in connect run under a lock on connectionSubscriptions.
            synchronized(connectionSubscriptions) {
                // The pending timer is removed before the old subscription is disposed, so that
                // subscription's dispose hook no longer finds it and does not report a
                // user-intended drop.
                disconnectTimers.remove(identifiers)
                    ?.second
                    ?.dispose()
                // Disposing the previous subscription for this seat emits its
                // SeatDisconnectedEvent before the new stream starts.
                connectionSubscriptions.remove(identifiers)?.dispose()
                // Subscribing here starts the connection stream; the stored Disposable is the only
                // handle that can stop it.
                connectionSubscriptions[identifiers] = subscription.subscribe()
            }
        }
    }

    /**
     * A seat already dropped by scheduleDisconnect has no connection entry, so for it only the
     * pending reconnect is cancelled.
     */
    override fun disconnect(identifiers: SeatIdentifier): Completable {
        return Completable.fromAction {
            connectionSubscriptions
                .remove(identifiers)
                ?.dispose()
            disconnectTimers
                .remove(identifiers)
                ?.second
                ?.dispose()
        }
    }

    // Drops the current connection and reconnects once the duration has elapsed
    override fun scheduleDisconnect(identifiers: SeatIdentifier, duration: Duration): Completable {
        // Acts only on a seat with a live connection; otherwise it returns without scheduling
        // anything.
        return Completable.fromAction {
            when (connectionSubscriptions.containsKey(identifiers)) {
                // Rescheduling replaces the older timer, so two reconnects never stay pending for
                // one seat.
                true -> disconnectTimers
                    .remove(identifiers)
                    ?.second
                    ?.dispose()

                false -> return@fromAction
            }
            // When the duration elapses, the timer subscribes to connect, which opens a fresh
            // connection subscription and removes this timer entry.
            Single.timer(duration.toMillis(), TimeUnit.MILLISECONDS)
                .flatMapCompletable { connect(identifiers) }
                .subscribe()
                .let {
                    // Stored before the connection is disposed below, so the dispose hook reports
                    // IntendedByUser carrying this reconnect instant.
                    disconnectTimers[identifiers] = Pair(
                        clock.instant().plus(duration),
                        it
                    )
                }
            connectionSubscriptions.remove(identifiers)?.dispose()
        }
    }

    override fun disconnectAll(): Completable {
        return Completable.fromAction {
            // Iterates a copy of the keys because entries are removed inside the loop. Only seats
            // in connectionSubscriptions are visited, so a timer left by scheduleDisconnect for a
            // seat with no connection entry is not cancelled here, while close does cancel it.
            connectionSubscriptions.keys.toList().forEach { identifier ->
                connectionSubscriptions
                    .remove(identifier)
                    ?.dispose()
                disconnectTimers
                    .remove(identifier)
                    ?.second
                    ?.dispose()
            }
        }
    }

    override fun startScanning() {
        // Disposing the old scan runs its doFinally, so a restart emits ScanStoppedEvent before
        // the new ScanStartedEvent.
        scanSubscription?.dispose()
        // distinct reports each MAC address once per scan and take ends the scan after 15 seconds;
        // doFinally emits ScanStoppedEvent whether the scan times out, fails or is disposed.
        scanSubscription = bluetoothScanner.getSubscription(BluetoothScanningMode.BALANCED)
            .distinct { it.getBleDevice().macAddress }
            .take(15, TimeUnit.SECONDS)
            .doFinally { eventSink?.emit(ScanStoppedEvent(clock.instant())) }
            .subscribe(
                { scanResult ->
                    val scanResultEvent = AdParser
                        .parseAdvertisement(scanResult.getBleDevice().macAddress,
                            scanResult.getRssi(),
                            scanResult.getScanRecord().getBytes(),
                            scanResult.isConnectable() == com.polidea.rxandroidble2.scan.IsConnectable.CONNECTABLE
                        )
                        .toScanResultEvent()

                    // Advertisements that the parser does not turn into a discovery event yield
                    // null and are skipped.
                    scanResultEvent
                        ?.let { eventSink?.emit(it) }
                },
                { error -> timber.log.Timber.e(error) }
            )

        // Emitted right after subscribing, while the scan keeps running after this method returns.
        eventSink?.emit(ScanStartedEvent(clock.instant()))
    }

    override fun stopScanning() {
        timber.log.Timber.i("BleManager stop scanning")
        scanSubscription?.dispose()
        scanSubscription = null
    }

    override fun observeBluetoothState() {
        // Replaces any earlier monitor, so repeated calls do not stack subscriptions.
        bluetoothStateSubscription?.dispose()
        // startWith puts the current state first, so the sink gets an event at once and then one
        // per change.
        bluetoothStateSubscription = rxBleClient.observeStateChanges()
            .startWith(
                rxBleClient.getState()
            )
            .map { it.toAvailabilityState() }
            .subscribe {
                // Covers all four availability states, each mapped to its own event stamped with
                // the current clock time.
                val action = when (it) {
                    AvailabilityState.OFF -> BluetoothOffEvent(clock.instant())
                    AvailabilityState.UNAVAILABLE -> BluetoothUnavailableEvent(clock.instant())
                    AvailabilityState.UNAUTHORIZED -> BluetoothUnauthorizedEvent(clock.instant())
                    AvailabilityState.ON -> BluetoothOnEvent(clock.instant())
                }
                eventSink?.emit(action)
            }
    }

    override fun close() {
        // Timers are cancelled first, so no scheduled connect can open a new connection after
        // close.
        disconnectTimers.keys.toList()
            .forEach {
                disconnectTimers.remove(it)
                    ?.second
                    ?.dispose()
            }

        scanSubscription?.dispose()
        scanSubscription = null
        bluetoothStateSubscription?.dispose()
        bluetoothStateSubscription = null
        // Disposing each connection runs its dispose hook, so the sink, which is not cleared here,
        // still receives one SeatDisconnectedEvent per seat.
        connectionSubscriptions.keys.toList()
            .forEach { connectionSubscriptions.remove(it)?.dispose() }
    }

    /**
     * Builds the event stream for one connection. readySent is local to each call, so every new
     * connection reports CalraZoReadyEvent for its first packet and CalraZoUpdatedEvent for every
     * later one. If no packet arrives within 10 seconds of subscription or of the previous packet,
     * timeout errors the stream and connect's retry starts over from observeConnection.
     */
    private fun observeSeatState(
        identifiers: SeatIdentifier,
        rxBleConnection: RxBleConnection
    ): Observable<DeviceEvent> {
        var readySent = false
        // If setting up notifications fails with an Exception, the same characteristic is
        // subscribed as an indication instead; flatMap then unwraps the inner byte stream.
        return rxBleConnection.setupNotification(BleUuids.primaryUuid)
            .onExceptionResumeNext(rxBleConnection.setupIndication(BleUuids.primaryUuid))
            .flatMap { it }
            .map { seatStateParser.parse(it) }
            .map {
                val seatState = it.toSeatState()
                if (!readySent) {
                    readySent = true
                    // Bits 7 and 6 of the indicators are passed as the last two arguments, in that
                    // order, in both events.
                    CalraZoReadyEvent(
                        clock.instant(), identifiers, seatState,
                        it.indicators.isSet(7),
                        it.indicators.isSet(6)
                    )
                } else {
                    CalraZoUpdatedEvent(
                        clock.instant(), identifiers, seatState,
                        it.indicators.isSet(7),
                        it.indicators.isSet(6)
                    )
                }
            }
            .timeout(
                10, TimeUnit.SECONDS
            )
    }

    /**
     * Both location permission and location services problems map to UNAUTHORIZED.
     */
    private fun RxBleClient.State.toAvailabilityState(): AvailabilityState {
        return when (this) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> AvailabilityState.UNAVAILABLE
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> AvailabilityState.OFF
            RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> AvailabilityState.UNAUTHORIZED
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> AvailabilityState.UNAUTHORIZED
            RxBleClient.State.READY -> AvailabilityState.ON
        }
    }

    /**
     * Replaces the sink without disposing the previous one.
     */
    override fun setEventSink(aggregate: DeviceEventSink) {
        this.eventSink = aggregate
    }

    /**
     * True for every state except ON, so a missing, unauthorized or disabled adapter all count as
     * off.
     */
    private fun isBluetoothOff() =
        when (bluetoothState) {
            AvailabilityState.OFF, AvailabilityState.UNAVAILABLE, AvailabilityState.UNAUTHORIZED -> true
            else -> false
        }

    /**
     * working selects NormalSeatStatus or OtherSeatStatus around the same code; a
     * childIsPresentInSeconds of 0 means Absent, while for example 42 becomes Present(42).
     */
    private fun PacketParser.Data.toSeatState(): SeatState {
        return SeatState(
            status = if (working) {
                SeatStatus.NormalSeatStatus(code)
            } else {
                SeatStatus.OtherSeatStatus(code)
            },
            childIsPresent = if (childIsPresentInSeconds == 0) {
                ChildPresence.Absent
            } else {
                ChildPresence.Present(childIsPresentInSeconds)
            },
            temperature = Temperature(temperatureCelsius),
            battery = Battery(battery),
            communicationCountdownInSeconds = communicationStatus,
            connectedDevicesCount = connectedDevicesCount
        )
    }

    /**
     * A CalraZo packet becomes a full discovery event, any other Device becomes
     * UnsupportedCalraZoEvent marked not connectable, and null or any other result yields null,
     * which callers skip.
     */
    private fun ScanResult?.toScanResultEvent(): DeviceEvent.CalraZoDiscovery? = when (this) {
        is ScanResult.SS3CalraZoDevicePacket -> CalraZoEvent(
            clock.instant(),
            SeatIdentifier(macAddress, serialNumber),
            connectable,
            rssi,
            firmwareVersion,
            Temperature(temperatureCelsius),
            indicators.isSet(7),
            indicators.isSet(6)
        )

        is ScanResult.Device -> UnsupportedCalraZoEvent(
            clock.instant(),
            SeatIdentifier(macAddress, serialNumber),
            false,
            rssi
        )

        else -> null
    }
}
