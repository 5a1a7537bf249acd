package ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.log.UuidUtils;
import ble.util.PropertyFlags;

import java.util.Locale;

public class PropertyMismatchFormatter {
    private final PropertyFlags propertyFlags;

    public PropertyMismatchFormatter(PropertyFlags propertyFlags) {
        this.propertyFlags = propertyFlags;
    }

    /**
     * Numbers use the default locale. For example, a read-only characteristic (2) checked for
     * notify (16) prints both values in parentheses after their descriptions.
     */
    public String describeMismatch(BluetoothGattCharacteristic characteristic, int property) {
        return String.format(Locale.getDefault(),
            "Characteristic %s supports properties: %s (%d) does not have any property matching %s (%d)",
            UuidUtils.format(characteristic.getUuid()),
            propertyFlags.describe(characteristic.getProperties()),
            characteristic.getProperties(),
            propertyFlags.describe(property),
            property);
    }
}
