/*
 * Builds a connection stream for each device that searches for it, connects, hands the connection
 * to a ConnectionWatcher and reports each stage as a DeviceConnection status. connect assembles
 * the pipeline, and observeConnection caches it by identifier until the shared stream is disposed.
 * Any error is published as a failure status, and then the whole search-and-connect sequence
 * restarts.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.scan.IsConnectable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException

/**
 * Keeps one shared connection observable per device identifier.
 */
internal class BluetoothDeviceConnectionManager {

    /**
     * Read and changed only inside lock, so the lookup, insert and removal for one identifier stay
     * consistent.
     */
    private var connectionObservableMap = ConcurrentHashMap<DeviceIdentifier, Observable<DeviceConnection>>()
    private val lock = Any()

    private fun connect(
        identifier: DeviceIdentifier,
        connector:AutoconnectConnector,
        watcher: ConnectionWatcher): Observable<DeviceConnection> {

        // Created outside the retried chain, so the statuses from every retry reach the same
        // subscribers.
        val status: BehaviorSubject<DeviceConnection> = BehaviorSubject.create()

        val log: timber.log.Timber.Tree = timber.log.Timber.tag("BLEx/${identifier.macAddress}")

        // A fresh trigger on each resubscription, so retry reruns the sequence starting from the
        // Searching step.
        val connectionCompletable = Observable.just(true)
            .doOnNext { log.v("Starting connection ${connector.javaClass}") }
            .flatMap {
                status.onNext(DeviceConnection.Searching(identifier))
                connector.searching(identifier) }
            .flatMap { searchingResult ->
                when (searchingResult) {
                    is AutoconnectConnector.SearchingResult.Scanned ->
                    {
                        val connectable = searchingResult.scanResult.isConnectable() == IsConnectable.CONNECTABLE
                        val rssi = searchingResult.scanResult.getRssi()
                        val scanRecord = searchingResult.scanResult.getScanRecord()
                        status.onNext(DeviceConnection.Found(identifier, connectable, rssi, scanRecord))
                        if (connectable) {
                            Observable.just(searchingResult.scanResult.getBleDevice())
                        } else {
                            // A non-connectable result is skipped, and take(1) keeps waiting for
                            // the next result.
                            Observable.empty()
                        }
                    }
                    is AutoconnectConnector.SearchingResult.PassiveSearching -> Observable.just(searchingResult.rxBleDevice)
                }
            }
            .take(1)
            .flatMap { device ->
                status.onNext(DeviceConnection.Connecting(identifier, device))
                connector.connect(device).map { t ->
                    device to t
                }
            }
            .flatMap {
                status.onNext(DeviceConnection.Connected(identifier, it.first, it.second))
                // The watcher's stream keeps the chain alive while the device is connected. Its
                // items are dropped by ignoreElements, and its error leads to retry.
                watcher.watch(it.first, it.second)
            }
            .doOnError {
                val message = if (it is ConnectionTimeoutError) {
                    "Connection timeout"
                }else{
                "${it.javaClass.name} ${it.message}"}
                // After this failure status, retry resubscribes and the device is searched for
                // again.
                status.onNext(DeviceConnection.DisconnectedWithFailure(identifier, message))
            }
            .doOnDispose {
                log.v("Connection disposed")
            }
            .doOnTerminate {
                log.v("Connection terminated")
            }
            .retry().ignoreElements()

        // Subscribers get Disconnected first and then each status. Disposing the merged stream
        // also disposes the connection chain.
        return status
            .startWith(DeviceConnection.Disconnected(identifier))
            .mergeWith(connectionCompletable)
            .doOnDispose {
                log.v("Connection status disposed")
            }
            .doOnTerminate {
                log.v("Connection status terminated")
            }
    }

    /**
     * Only empties the cache. Streams that are already subscribed keep running, and the next
     * observeConnection builds a new one.
     */
    fun destroy() {
        synchronized(lock) {
            connectionObservableMap.clear()
        }
    }

    fun observeConnection(deviceIdentifier: DeviceIdentifier, autoconnectConnector: AutoconnectConnector, connectionWatcher: ConnectionWatcher): Observable<DeviceConnection> {
        synchronized(lock) {
            with(connectionObservableMap) {
                return get(deviceIdentifier) ?: connect(
                    deviceIdentifier,
                    autoconnectConnector,
                    connectionWatcher
                )
                    .doOnDispose(
                        {
                            // Runs when ReplayingShare's shared upstream is disposed after its
                            // last subscriber leaves, so the next caller starts a new connection
                            // instead of reusing this one.
                            synchronized(lock) {
                                remove(deviceIdentifier)
                            }
                        }).compose(com.jakewharton.rx.ReplayingShare.instance())
                    .let {
                        putIfAbsent(deviceIdentifier, it) ?: it
                    }
            }
        }
    }

    /**
     * Lets the error handler in connect tell timeouts apart and report them as "Connection
     * timeout".
     */
    class ConnectionTimeoutError : TimeoutException("Connection timeout")
}
