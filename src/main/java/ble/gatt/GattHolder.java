package ble.gatt;

import android.bluetooth.BluetoothGatt;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holder for a BluetoothGatt instance
 **/
public class GattHolder {

    /**
     * Null until the first non-null setGatt. That first value is kept for the holder's lifetime.
     */
    private final AtomicReference<BluetoothGatt> gattRef = new AtomicReference<>();

    /* package */ GattHolder() {
    }

    /**
     * Gets the BluetoothGatt instance.
     */
    public BluetoothGatt getGatt() {
        // Returns null if no Gatt has been stored yet.
        return gattRef.get();
    }

    /**
     * Sets the BluetoothGatt instance unless one is already held
     *
     * @param gatt the BluetoothGatt instance
     */
    public void setGatt(BluetoothGatt gatt) {
        // Passing null leaves the holder empty, so a later non-null value can still be stored.
        gattRef.compareAndSet(null, gatt);
    }
}
