/*
 * Polls the signal strength (RSSI) of registered BLE connections on a fixed timer and pushes each
 * reading to whoever observes. The timer starts in the constructor and runs until dispose(). On
 * each tick it takes one connection from a shared rotating list and reads it only while at least
 * one observer is subscribed. A failed read drops that device from the rotation. addConnection and
 * removeConnection change the same list, always under a lock on it.
 */
package cz.obtano.bleconnect

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import com.polidea.rxandroidble2.RxBleConnection
import java.util.concurrent.TimeUnit

class RssiCollector(
    private val requestIntervalMilliseconds: Long = 1500
) {

    /**
     * Raised and lowered by observe(). While it is zero, ticks still rotate the list but perform
     * no radio reads.
     */
    private var listenersCount = 0;
    private val disposable: Disposable

    /**
     * Used as a round-robin queue. The timer's scheduler thread and outside callers both touch it,
     * so every access synchronizes on the list.
     */
    private val rxBleConnections: MutableList<Connection> = mutableListOf();
    private val publisher = PublishSubject.create<MeasuredRssiValue>();

    init {

        // Each tick reads only one device. For example, with 3 connections and 1500 ms each device
        // is read once every 4500 ms.
        disposable = Observable
            .interval(requestIntervalMilliseconds, TimeUnit.MILLISECONDS)
            .flatMap {
                val connection = synchronized(rxBleConnections) {
                    // On an empty list this yields null and the tick emits nothing.
                    rxBleConnections.removeFirstOrNull()?.also {
                        rxBleConnections.add(it) // Move first item to last in order to fairly measure for all devices
                    }
                }
                if (connection == null) Observable.empty<Connection>() else Observable.just(connection)
            }
            .flatMap { connection ->
                if ( listenersCount == 0 ) {
                    Observable.empty<MeasuredRssiValue>()
                } else {
                    // The 5-second timeout turns a hung read into an error. The error removes the
                    // device and is then swallowed by onErrorResumeNext, so the interval stream
                    // keeps running for the others.
                    connection.rxBleConnection
                        .readRssi()
                        .timeout(5, TimeUnit.SECONDS)
                        .toObservable()
                        .doOnError {
                            synchronized(rxBleConnections) {
                                rxBleConnections.removeAll {
                                    it.deviceIdentifier == connection.deviceIdentifier
                                }
                            }
                        }
                        .map {
                            MeasuredRssiValue(
                                connection.deviceIdentifier,
                                it
                            )
                        }
                        .onErrorResumeNext(Observable.empty())
                }
            }
            .subscribe {
                publisher.onNext(it)
            }
    }

    fun addConnection(deviceIdentifier: DeviceIdentifier, bleConnection: RxBleConnection) {

        // Replacing by identifier keeps at most one entry per device. A re-added device goes to
        // the back of the rotation.
        synchronized(rxBleConnections) {
            rxBleConnections.removeAll { it.deviceIdentifier == deviceIdentifier }
            rxBleConnections.add(Connection(
                deviceIdentifier = deviceIdentifier,
                rxBleConnection = bleConnection
            ))
        }

    }

    /**
     * The subject is hot: a subscriber gets only readings taken after it subscribes, and disposing
     * its subscription lowers the count again.
     */
    fun observe(): Observable<MeasuredRssiValue> =
        publisher
            .doOnSubscribe { listenersCount++ }
            .doOnDispose { listenersCount--; }

    fun removeConnection(deviceIdentifier: DeviceIdentifier) {
        synchronized(rxBleConnections) {
            rxBleConnections.removeAll {
                it.deviceIdentifier == deviceIdentifier
            }
        }
    }


    /**
     * Stops the timer only. The subject is not completed, so observers get no terminal event.
     */
    fun dispose() {
        disposable.dispose()
    }

    data class MeasuredRssiValue(
        val deviceIdentifier: DeviceIdentifier,
        val value: Int
    )

    private data class Connection(
        val deviceIdentifier: DeviceIdentifier,
        val rxBleConnection: RxBleConnection
    )
}
