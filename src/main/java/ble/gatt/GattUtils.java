/*
 * Static helpers that pick a property checker, supply fixed retry and MTU values, read the GATT
 * from a GattHolder, build property flags and turn a ScanConfig into a ScanRequest.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import ble.api.ScanConfig;
import ble.scan.ScanRequest;
import ble.util.PropertyFlags;

import io.reactivex.Scheduler;

import provider.ProviderSource;

public abstract class GattUtils {
    static PropertyChecker selectOperation(boolean useProtoApi,
                                           ProviderSource<ProtoConverter> protoOp,
                                           ProviderSource<FallbackChecker> fallback) {
        // Only the chosen provider is called, so the other implementation is never created here:
        // true selects protoOp and false selects the fallback.
        return useProtoApi ? protoOp.get() : fallback.get();
    }

    static int getRetryCount() {
        return 3;
    }

    static int getDefaultMtu() {
        return 23; // default ATT MTU size
    }

    static BluetoothGatt getGatt(GattHolder holder) {
        // Returns null until GattHolder.setGatt has stored a value.
        return holder.getGatt();
    }

    static PropertyFlags createFlags() {
        return new PropertyFlags(BluetoothGattCharacteristic.PROPERTY_BROADCAST,
            BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE);
    }

    static ScanRequest createRequestConfig(Scheduler scheduler, ScanConfig scanConfig) {
        // Copies duration and unit from the ScanConfig and adds the given scheduler.
        return new ScanRequest(scanConfig.duration, scanConfig.unit, scheduler);
    }
}
