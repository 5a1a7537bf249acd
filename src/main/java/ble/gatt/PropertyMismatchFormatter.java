/*
 * Builds the message text for a characteristic that lacks a requested property, listing its
 * properties both as parser text and as the raw integer.
 */
package ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.internal.logger.LoggerUtil;
import com.polidea.rxandroidble2.internal.util.CharacteristicPropertiesParser;

import java.util.Locale;

public class PropertyMismatchFormatter {
    private final CharacteristicPropertiesParser propertyFlags;

    public PropertyMismatchFormatter(CharacteristicPropertiesParser propertyFlags) {
        this.propertyFlags = propertyFlags;
    }

    public String describeMismatch(BluetoothGattCharacteristic characteristic, int property) {
        // %d follows the default locale. For example, properties 2 checked against property 16
        // print the parser text for each, followed by (2) and (16).
        return String.format(Locale.getDefault(),
            "Characteristic %s supports properties: %s (%d) does not have any property matching %s (%d)",
            LoggerUtil.getUuidToLog(characteristic.getUuid()),
            propertyFlags.propertiesIntToString(characteristic.getProperties()),
            characteristic.getProperties(),
            propertyFlags.propertiesIntToString(property),
            property);
    }
}
