/*
 * Exposes the connection, scan engine, client state and service types of a BLE setup, which is
 * built through a Builder configured with reconnect, auto-connect and scan options.
 */
package ble.gatt;

import ble.api.ClientState;
import ble.api.ScanConfig;
import ble.scan.ScanEngine;

import java.util.Set;

public interface BleComponent {
    RxConnection getConnection();

    ScanEngine getScanEngine();

    ClientState getClientState();

    Set<ServiceType> getServiceTypes();

    interface Builder {
        Builder withReconnect(boolean reconnect);

        Builder withAutoConnect(boolean autoConnect);

        Builder withScanConfig(ScanConfig scanConfig);

        BleComponent build();
    }
}
