package cz.obtano.bleconnect

import cg.t_2
import dh.a_2
import gf.b_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException

/**
 * Keeps one shared connection observable per device identifier.
 */
internal class BluetoothDeviceConnectionManager {

    /**
     * Holds one shared stream per device so concurrent observers reuse one connection.
     */
    private var connectionObservableMap = ConcurrentHashMap<DeviceIdentifier, t_2<DeviceConnection>>()
    private val lock = Any()

    private fun connect(
        identifier: DeviceIdentifier,
        connector:AutoconnectConnector,
        watcher: ConnectionWatcher): t_2<DeviceConnection> {

        // Status subject that the connection chain pushes its stages into.
        val status: a_2<DeviceConnection> = a_2.S1()

        val log: uj.a_2.b_2 = uj.a_2.a.u("BLEx/${identifier.macAddress}")

        val connectionCompletable = t_2.E0(true)
            .Y { log.p("Starting connection ${connector.javaClass}") }
            .j0 {
                status.b(DeviceConnection.Searching(identifier))
                connector.searching(identifier) }
            .j0 { searchingResult ->
                when (searchingResult) {
                    is AutoconnectConnector.SearchingResult.Scanned ->
                    {
                        // Non-connectable devices are reported as Found but end the attempt
                        // without connecting.
                        val connectable = searchingResult.scanResult.d() == b_2.CONNECTABLE
                        val rssi = searchingResult.scanResult.b()
                        val scanRecord = searchingResult.scanResult.c()
                        status.b(DeviceConnection.Found(identifier, connectable, rssi, scanRecord))
                        if (connectable) {
                            t_2.E0(searchingResult.scanResult.a())
                        } else {
                            t_2.d0()
                        }
                    }
                    is AutoconnectConnector.SearchingResult.PassiveSearching -> t_2.E0(searchingResult.rxBleDevice)
                }
            }
            .s1(1)
            .j0 { device ->
                status.b(DeviceConnection.Connecting(identifier, device))
                // The device is kept alongside the connection because Connected and the watcher
                // need both.
                connector.connect(device).F0 { t ->
                    device to t
                }
            }
            .j0 {
                status.b(DeviceConnection.Connected(identifier, it.first, it.second))
                watcher.watch(it.first, it.second)
            }
            .W {
                // A timeout gets a fixed message; other errors use their class name and message.
                val message = if (it is ConnectionTimeoutError) {
                    "Connection timeout"
                }else{
                "${it.javaClass.name} ${it.message}"}
                status.b(DeviceConnection.DisconnectedWithFailure(identifier, message))
            }
            .T {
                log.p("Connection disposed")
            }
            .a0 {
                log.p("Connection terminated")
            }
            .Y0().A0()

        // Subscribers first see Disconnected, and subscribing to the status also starts the
        // connection work, which is disposed along with it.
        return status
            .f1(DeviceConnection.Disconnected(identifier))
            .J0(connectionCompletable)
            .T {
                log.p("Connection status disposed")
            }
            .a0 {
                log.p("Connection status terminated")
            }
    }

    fun destroy() {
        synchronized(lock) {
            connectionObservableMap.clear()
        }
    }

    /**
     * The lock makes check-and-create atomic, so two callers never start two connections for one
     * device.
     */
    fun observeConnection(deviceIdentifier: DeviceIdentifier, autoconnectConnector: AutoconnectConnector, connectionWatcher: ConnectionWatcher): t_2<DeviceConnection> {
        synchronized(lock) {
            with(connectionObservableMap) {
                return get(deviceIdentifier) ?: connect(
                    deviceIdentifier,
                    autoconnectConnector,
                    connectionWatcher
                )
                    .T(
                        {
                            // When the last subscriber leaves, the entry is dropped so the next
                            // call reconnects.
                            synchronized(lock) {
                                remove(deviceIdentifier)
                            }
                        }).w(ne.a_2.e())
                    .let {
                        // If an entry already exists, that one is returned instead of the new
                        // stream.
                        putIfAbsent(deviceIdentifier, it) ?: it
                    }
            }
        }
    }

    class ConnectionTimeoutError : TimeoutException("Connection timeout")
}
