package ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.internal.BleIllegalOperationException;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * Check the property of a characteristic
 */
public class PropertyCheckOperation {
    final PropertyChecker checker;

    public PropertyCheckOperation(PropertyChecker checker) {
        this.checker = checker;
    }

    /**
     * Checks if the characteristic has the given properties
     *
     * @param characteristic The characteristic
     * @param property       The property
     * @return The Completable result
     */
    public Completable checkProperties(
        final BluetoothGattCharacteristic characteristic,
        final int property) {
        // Nothing is checked until the Completable is subscribed, and the properties are read at
        // that moment.
        return Completable.fromAction(
            new Action() {
                @Override
                public void run() throws Exception {
                    // The check passes if any requested bit is present. A property of 0 always
                    // reaches the error path.
                    if ((characteristic.getProperties() & property) == 0) {
                        BleIllegalOperationException error =
                            checker.createError(characteristic, property);
                        // A null error from the checker lets the check complete without failing.
                        if (error != null) {
                            throw error;
                        }
                    }
                }
            });
    }
}
