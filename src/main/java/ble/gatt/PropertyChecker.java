/*
 * Base for objects that turn a missing characteristic property into an error. Subclasses get the
 * shared formatter, and may return null from createError, which PropertyCheckOperation treats as
 * no error.
 */
package ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.internal.BleIllegalOperationException;

/**
 * A base for property check operations
 */
public abstract class PropertyChecker {
    protected final PropertyMismatchFormatter formatter;

    PropertyChecker(PropertyMismatchFormatter formatter) {
        this.formatter = formatter;
    }

    public abstract BleIllegalOperationException createError(
        BluetoothGattCharacteristic characteristic,
        int property);
}
