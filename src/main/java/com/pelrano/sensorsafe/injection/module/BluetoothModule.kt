/*
 * Wires the Bluetooth objects as a chain: client, then scanner, then autoconnect connector, with a
 * separate RSSI collector feeding the watcher. Both named connection managers are built from the
 * same client, connector and watcher singletons. Each name still gets its own manager instance.
 * Callers choose between them with @Named("bluetoothConnectionManagerSS2") or
 * @Named("bluetoothConnectionManagerSS3").
 */
package com.pelrano.sensorsafe.injection.module

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import cz.obtano.bleconnect.ActiveScanningAutoconnectConnector
import cz.obtano.bleconnect.AutoconnectConnector
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.RssiCollector
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import sensor.bluetooth.RssiConnectionWatcher

/**
 * The Bluetooth stack: one RxAndroidBle client, its scanner, the autoconnect connector and the
 * RSSI watcher, and two connection managers over them: one for the SS2 OBD dongle and one for the
 * SS3 devices, so each keeps its own connections.
 */
@Module
class BluetoothModule {

    /**
     * BleClientChooser.create builds the one client that the scanner and both connection managers
     * share.
     */
    @Provides
    @Singleton
    fun provideBluetoothStateProvider(context: Context): RxBleClient = standin.ble.BleClientChooser.create(context)

    @Provides
    @Singleton
    fun provideBluetoothScanner(rxBleClient: RxBleClient): BluetoothScanner = BluetoothScanner(rxBleClient)

    /**
     * The connector scans actively through the shared scanner to find devices to connect to.
     */
    @Provides
    @Singleton
    fun provideAutoconnectConnector(scanner: BluetoothScanner): AutoconnectConnector =
        ActiveScanningAutoconnectConnector(scanner)

    @Provides
    @Singleton
    fun provideRssiCollector(): RssiCollector = RssiCollector()

    /**
     * The watcher reads signal strength from the single RssiCollector instance.
     */
    @Provides
    @Singleton
    fun a(collector: RssiCollector): RssiConnectionWatcher = RssiConnectionWatcher(collector)

    @Provides
    @Singleton
    @Named("bluetoothConnectionManagerSS2")
    fun provideBluetoothConnectionManager(
        rxBleClient: RxBleClient,
        connector: AutoconnectConnector,
        watcher: RssiConnectionWatcher
    ): BluetoothConnectionManager = BluetoothConnectionManager(rxBleClient, connector, watcher)

    /**
     * Same dependencies as the SS2 manager, but a separate instance, so connections held by one
     * are not seen by the other.
     */
    @Provides
    @Singleton
    @Named("bluetoothConnectionManagerSS3")
    fun provideNamedBluetoothConnectionManager(
        rxBleClient: RxBleClient,
        connector: AutoconnectConnector,
        watcher: RssiConnectionWatcher
    ): BluetoothConnectionManager = BluetoothConnectionManager(rxBleClient, connector, watcher)
}
