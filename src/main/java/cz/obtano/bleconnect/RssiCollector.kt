package cz.obtano.bleconnect

import cg.t_2
import dh.b_2
import fg.c_2
import we.n0_2
import java.util.concurrent.TimeUnit

/**
 * Round-robin RSSI poller: each tick reads one registered connection and publishes the value, so
 * with 1500 ms and three devices each is read every 4.5 s.
 */
class RssiCollector(
    private val requestIntervalMilliseconds: Long = 1500
) {

    private var listenersCount = 0;
    private val disposable: c_2

    private val rxBleConnections: MutableList<Connection> = mutableListOf();
    private val publisher = b_2.S1<MeasuredRssiValue>();

    init {

        disposable = t_2
            .D0(requestIntervalMilliseconds, TimeUnit.MILLISECONDS)
            .j0 {
                // Taking the head and re-adding it at the tail under the lock keeps the list
                // rotating even while other threads add or remove connections.
                val connection = synchronized(rxBleConnections) {
                    rxBleConnections.removeFirstOrNull()?.also {
                        rxBleConnections.add(it) // Move first item to last in order to fairly measure for all devices
                    }
                }
                // An empty list yields an empty stream, so the tick is skipped instead of failing.
                if (connection == null) t_2.d0<Connection>() else t_2.E0(connection)
            }
            .j0 { connection ->
                if ( listenersCount == 0 ) {
                    t_2.d0<MeasuredRssiValue>()
                } else {
                    connection.rxBleConnection
                        .e()
                        .T(5, TimeUnit.SECONDS)
                        .a0()
                        .W {
                            // A read that errors drops this device from the rotation until it is
                            // added again.
                            rxBleConnections.removeAll {
                                it.deviceIdentifier == connection.deviceIdentifier
                            }
                        }
                        .F0 {
                            MeasuredRssiValue(
                                connection.deviceIdentifier,
                                it
                            )
                        }
                        .O0(t_2.d0())
                }
            }
            .h1 {
                publisher.b(it)
            }
    }

    /**
     * Replaces any earlier connection for the same device, so each device appears in the rotation
     * at most once.
     */
    fun addConnection(deviceIdentifier: DeviceIdentifier, bleConnection: n0_2) {

        synchronized(rxBleConnections) {
            rxBleConnections.removeAll { it.deviceIdentifier == deviceIdentifier }
            rxBleConnections.add(Connection(
                deviceIdentifier = deviceIdentifier,
                rxBleConnection = bleConnection
            ))
        }

    }

    /**
     * Subscriptions are counted to gate reads.
     */
    fun observe(): t_2<MeasuredRssiValue> =
        publisher
            .Z { listenersCount++ }
            .T { listenersCount--; }

    fun removeConnection(deviceIdentifier: DeviceIdentifier) {
        synchronized(rxBleConnections) {
            rxBleConnections.removeAll {
                it.deviceIdentifier == deviceIdentifier
            }
        }
    }


    fun dispose() {
        disposable.dispose()
    }

    data class MeasuredRssiValue(
        val deviceIdentifier: DeviceIdentifier,
        val value: Int
    )

    private data class Connection(
        val deviceIdentifier: DeviceIdentifier,
        val rxBleConnection: n0_2
    )
}
